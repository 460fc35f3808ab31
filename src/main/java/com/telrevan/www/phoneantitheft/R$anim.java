/*
 * Empty final class named for a resource group; it declares no members.
 */
package com.telrevan.www.phoneantitheft;

public final class R$anim {

}
