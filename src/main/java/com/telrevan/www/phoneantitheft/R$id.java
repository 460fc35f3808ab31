/*
 * An empty final class named like a resource group, no fields.
 */
package com.telrevan.www.phoneantitheft;

public final class R$id {

}
