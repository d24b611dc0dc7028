/*
 * Empty base type that every object handed out by the service locator must extend.
 */
package com.rg.nomadvpn.locator;

public class ServiceBase {

    public ServiceBase() {

    }
}
