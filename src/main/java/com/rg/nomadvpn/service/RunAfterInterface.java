/*
 * Package-private callback contract with one no-argument, no-result method for implementers to
 * supply.
 */
package com.rg.nomadvpn.service;

interface RunAfterInterface {
    void runAfterMethod();
}
