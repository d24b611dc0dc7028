/*
 * Room row of the settings table, used as a single row. It holds the chosen protocol, pool and
 * DNS, two long times, and URL and domain strings. SettingDao updates the chosen values in place,
 * and ConfigCallable reads the pool and DNS to build a connection.
 */
package com.rg.nomadvpn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "settings")
public class SettingEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Written by SettingDao.updateProtocol, which takes a long for this int column.
     */
    private int protocol;
    /**
     * A pool's sortId, not its id. ConfigCallable resolves it with PoolDao.getPool, and a value
     * matching no pool leaves the connection without a server.
     */
    private int pool;
    /**
     * A DNS entry's sortId, resolved by DnsDao.getDns. A value matching no entry leaves the server
     * host, DNS and config unset.
     */
    private int dns;
    private long adTime;
    private long sheduleTime;
    private String balancerUrl;
    private String remoteUrl;
    private String balancerDomain;
    private String authDomain;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getProtocol() {
        return protocol;
    }

    public void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    public int getPool() {
        return pool;
    }

    public void setPool(int pool) {
        this.pool = pool;
    }

    public int getDns() {
        return dns;
    }

    public void setDns(int dns) {
        this.dns = dns;
    }

    public long getAdTime() {
        return adTime;
    }

    public void setAdTime(long adTime) {
        this.adTime = adTime;
    }

    public long getSheduleTime() {
        return sheduleTime;
    }

    public void setSheduleTime(long sheduleTime) {
        this.sheduleTime = sheduleTime;
    }

    public String getBalancerUrl() {
        return balancerUrl;
    }

    public void setBalancerUrl(String balancerUrl) {
        this.balancerUrl = balancerUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getBalancerDomain() {
        return balancerDomain;
    }

    public void setBalancerDomain(String balancerDomain) {
        this.balancerDomain = balancerDomain;
    }

    public String getAuthDomain() {
        return authDomain;
    }

    public void setAuthDomain(String authDomain) {
        this.authDomain = authDomain;
    }
}
