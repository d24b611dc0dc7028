/*
 * Room row of the servers table: one server of a pool. It holds the config text, host address, a
 * traffic count and several further text fields. ConfigCallable picks a pool's server with the
 * lowest traffic and builds the connection from its file and ip.
 */
package com.rg.nomadvpn.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "servers")
public class ServerEntity {

    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Passed unchanged as the connection's config in ConfigCallable.loadConfig.
     */
    private String file;
    private String country;
    private String flag;
    /**
     * Used as the connection's server host.
     */
    private String ip;
    private int balancer;
    /**
     * PoolDao.getServer picks the server with the lowest value in its pool.
     */
    private int traffic;
    private String cert;
    private String profile;
    private String remote;
    private String proxy;
    /**
     * Set by insertPoolWithServers from the new pool's generated id. There is no foreign key, so
     * deleting pools leaves these rows behind.
     */
    private long poolId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getBalancer() {
        return balancer;
    }

    public void setBalancer(int balancer) {
        this.balancer = balancer;
    }

    public int getTraffic() {
        return traffic;
    }

    public void setTraffic(int traffic) {
        this.traffic = traffic;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public long getPoolId() {
        return poolId;
    }

    public void setPoolId(long poolId) {
        this.poolId = poolId;
    }
}
