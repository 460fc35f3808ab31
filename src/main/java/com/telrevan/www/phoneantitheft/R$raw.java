/*
 * Empty final class; it contains no fields or methods.
 */
package com.telrevan.www.phoneantitheft;

public final class R$raw {

}
