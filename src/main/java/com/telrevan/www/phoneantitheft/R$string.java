/*
 * An empty final class named for a resource group, memberless.
 */
package com.telrevan.www.phoneantitheft;

public final class R$string {

}
