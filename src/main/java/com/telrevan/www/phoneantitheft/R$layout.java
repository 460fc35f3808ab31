/*
 * Empty final class named for a resource group; nothing declared.
 */
package com.telrevan.www.phoneantitheft;

public final class R$layout {

}
