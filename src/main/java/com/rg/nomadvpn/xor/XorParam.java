package com.rg.nomadvpn.xor;

import java.io.Serializable;
import java.util.ArrayList;

/** What XorService needs for one connection; built by ConfigCallable. A null config means not loaded. */
public class XorParam implements Serializable {
    public String serverHost;
    public String dnsServer;
    public ArrayList<String> allowedApps = new ArrayList<>();
    public String config;
}
