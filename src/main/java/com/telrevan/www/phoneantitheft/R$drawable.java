/*
 * Empty final class in this package; it declares no members.
 */
package com.telrevan.www.phoneantitheft;

public final class R$drawable {

}
