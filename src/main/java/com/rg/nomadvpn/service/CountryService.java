/*
 * A ServiceBase subtype that declares no fields or methods of its own.
 */
package com.rg.nomadvpn.service;

import com.rg.nomadvpn.locator.ServiceBase;

public class CountryService extends ServiceBase {
}
