/*
 * Keeps one process-wide catalogue of VPN server configs grouped into country pools, plus a
 * separate flat server list. addServersToPool builds fifty-three ServerModel entries, each with a
 * .ovpn file name, a per-pool position id, a server id and an IP, and appends nine PoolModel
 * groups to poolList in a fixed order. The flat serverList is filled only from outside through
 * setServerList or setServer, and both lookup methods search it rather than the pools. getInstance
 * creates the shared holder lazily, setInstance can replace it, and CurrentHolder reads
 * getPoolList().size() to bound its stored index.
 */
package com.rg.nomadvpn.db;

import com.rg.nomadvpn.R;
import com.rg.nomadvpn.model.PoolModel;
import com.rg.nomadvpn.model.ServerModel;
import com.rg.nomadvpn.model.ServerModelAuto;
import com.rg.nomadvpn.model.ServerModelBase;
import com.rg.nomadvpn.utils.MyApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ServerHolder {

    /**
     * setInstance replaces this reference as a whole. Callers that already hold the old holder
     * keep using its lists.
     */
    private static volatile ServerHolder instance;

    /**
     * The flat list searched by getServerById and getServerByServerId. addServersToPool never adds
     * to it, so it stays empty until setServerList or direct access fills it.
     */
    public ArrayList<ServerModelBase> serverList = new ArrayList<>();
    /**
     * Pools in the order addServersToPool appends them. CurrentHolder treats its size as the upper
     * bound for a stored selection.
     */
    private List<PoolModel> poolList = new ArrayList<>();

    public static void setInstance(ServerHolder newInstance) {
        instance = newInstance;
    }

    /**
     * Double-checked creation; the field is volatile, so the unsynchronized read sees a fully
     * constructed holder. setInstance and this lazy path are not ordered against each other.
     */
    public static ServerHolder getInstance() {
        if (instance == null) {
            synchronized (ServerHolder.class) {
                if (instance == null) instance = new ServerHolder();
            }
        }
        return instance;
    }

    /**
     * Builds the fixed catalogue and appends it to poolList. Nothing clears the list first, so a
     * second call on the same holder appends nine more pools and doubles the size seen by
     * CurrentHolder. Servers are created in one order (Netherlands, Poland, Kazakhstan, Russia,
     * Germany, USA, Finland, Austria, France) but grouped into pools in another, so the serverN
     * numbering does not follow pool order.
     */
    public void addServersToPool() {
        // Netherlands group. setId restarts at 0 in every country group and counts up in the order
        // the servers are later added to their pool. The id is therefore a position inside a pool,
        // not a key that is unique across pools.
        ServerModel server1 = new ServerModel();
        server1.setFileName("config_netherlands1.ovpn");
        server1.setId(0);
        // The server id is a separate per-server number. getServerByServerId matches on it, while
        // getServerById matches on the per-pool position id set above.
        server1.setServerId(1308664);
        server1.setIp("203.0.113.1");
        ServerModel server2 = new ServerModel();
        server2.setFileName("config_netherlands2.ovpn");
        server2.setId(1);
        server2.setServerId(1308674);
        server2.setIp("203.0.113.2");
        ServerModel server3 = new ServerModel();
        server3.setFileName("config_netherlands3.ovpn");
        server3.setId(2);
        server3.setServerId(1430733);
        server3.setIp("203.0.113.3");
        ServerModel server4 = new ServerModel();
        server4.setFileName("config_netherlands4.ovpn");
        server4.setId(3);
        server4.setServerId(1743425);
        server4.setIp("203.0.113.4");
        // Poland group: twenty-five servers, server5 through server29, with ids 0 to 24, all added
        // to pool 0.
        ServerModel server5 = new ServerModel();
        server5.setFileName("config_poland1.ovpn");
        server5.setId(0);
        server5.setServerId(1276751);
        server5.setIp("203.0.113.5");
        ServerModel server6 = new ServerModel();
        server6.setFileName("config_poland2.ovpn");
        server6.setId(1);
        server6.setServerId(1286089);
        server6.setIp("203.0.113.6");
        ServerModel server7 = new ServerModel();
        server7.setFileName("config_poland3.ovpn");
        server7.setId(2);
        server7.setServerId(1473805);
        server7.setIp("203.0.113.7");
        ServerModel server8 = new ServerModel();
        server8.setFileName("config_poland4.ovpn");
        server8.setId(3);
        server8.setServerId(1459123);
        server8.setIp("203.0.113.8");
        ServerModel server9 = new ServerModel();
        server9.setFileName("config_poland5.ovpn");
        server9.setId(4);
        server9.setServerId(1459161);
        server9.setIp("203.0.113.9");
        ServerModel server10 = new ServerModel();
        server10.setFileName("config_poland6.ovpn");
        server10.setId(5);
        server10.setServerId(1460409);
        server10.setIp("203.0.113.10");
        ServerModel server11 = new ServerModel();
        server11.setFileName("config_poland7.ovpn");
        server11.setId(6);
        server11.setServerId(1472427);
        server11.setIp("203.0.113.11");
        ServerModel server12 = new ServerModel();
        server12.setFileName("config_poland8.ovpn");
        server12.setId(7);
        server12.setServerId(1472495);
        server12.setIp("203.0.113.12");
        ServerModel server13 = new ServerModel();
        server13.setFileName("config_poland9.ovpn");
        server13.setId(8);
        server13.setServerId(1472549);
        server13.setIp("203.0.113.13");
        ServerModel server14 = new ServerModel();
        server14.setFileName("config_poland10.ovpn");
        server14.setId(9);
        server14.setServerId(1480425);
        server14.setIp("203.0.113.14");
        ServerModel server15 = new ServerModel();
        server15.setFileName("config_poland11.ovpn");
        server15.setId(10);
        server15.setServerId(1518569);
        server15.setIp("203.0.113.15");
        ServerModel server16 = new ServerModel();
        server16.setFileName("config_poland12.ovpn");
        server16.setId(11);
        server16.setServerId(1518631);
        server16.setIp("203.0.113.16");
        ServerModel server17 = new ServerModel();
        server17.setFileName("config_poland13.ovpn");
        server17.setId(12);
        server17.setServerId(1518769);
        server17.setIp("203.0.113.17");
        ServerModel server18 = new ServerModel();
        server18.setFileName("config_poland14.ovpn");
        server18.setId(13);
        server18.setServerId(1585207);
        server18.setIp("203.0.113.18");
        ServerModel server19 = new ServerModel();
        server19.setFileName("config_poland15.ovpn");
        server19.setId(14);
        server19.setServerId(1585327);
        server19.setIp("203.0.113.19");
        ServerModel server20 = new ServerModel();
        server20.setFileName("config_poland16.ovpn");
        server20.setId(15);
        server20.setServerId(1585709);
        server20.setIp("203.0.113.20");
        ServerModel server21 = new ServerModel();
        server21.setFileName("config_poland17.ovpn");
        server21.setId(16);
        server21.setServerId(1607709);
        server21.setIp("203.0.113.21");
        ServerModel server22 = new ServerModel();
        server22.setFileName("config_poland18.ovpn");
        server22.setId(17);
        server22.setServerId(1607753);
        server22.setIp("203.0.113.22");
        ServerModel server23 = new ServerModel();
        server23.setFileName("config_poland19.ovpn");
        server23.setId(18);
        server23.setServerId(1607767);
        server23.setIp("203.0.113.23");
        ServerModel server24 = new ServerModel();
        server24.setFileName("config_poland20.ovpn");
        server24.setId(19);
        server24.setServerId(1636869);
        server24.setIp("203.0.113.24");
        ServerModel server25 = new ServerModel();
        server25.setFileName("config_poland21.ovpn");
        server25.setId(20);
        server25.setServerId(1636697);
        server25.setIp("203.0.113.25");
        ServerModel server26 = new ServerModel();
        server26.setFileName("config_poland22.ovpn");
        server26.setId(21);
        server26.setServerId(1643525);
        server26.setIp("203.0.113.26");
        ServerModel server27 = new ServerModel();
        server27.setFileName("config_poland23.ovpn");
        server27.setId(22);
        server27.setServerId(1664729);
        server27.setIp("203.0.113.27");
        ServerModel server28 = new ServerModel();
        server28.setFileName("config_poland24.ovpn");
        server28.setId(23);
        server28.setServerId(1663505);
        server28.setIp("203.0.113.28");
        ServerModel server29 = new ServerModel();
        server29.setFileName("config_poland25.ovpn");
        server29.setId(24);
        server29.setServerId(1663655);
        server29.setIp("203.0.113.29");

        // Kazakhstan group: eleven servers, server30 through server40, with ids 0 to 10, added to
        // pool 3.
        ServerModel server30 = new ServerModel();
        server30.setFileName("config_kazakhstan1.ovpn");
        server30.setId(0);
        server30.setServerId(1256109);
        server30.setIp("203.0.113.30");
        ServerModel server31 = new ServerModel();
        server31.setFileName("config_kazakhstan2.ovpn");
        server31.setId(1);
        server31.setServerId(1297789);
        server31.setIp("203.0.113.31");
        ServerModel server32 = new ServerModel();
        server32.setFileName("config_kazakhstan3.ovpn");
        server32.setId(2);
        server32.setServerId(1346455);
        server32.setIp("203.0.113.32");
        ServerModel server33 = new ServerModel();
        server33.setFileName("config_kazakhstan4.ovpn");
        server33.setId(3);
        server33.setServerId(1373539);
        server33.setIp("203.0.113.33");
        ServerModel server34 = new ServerModel();
        server34.setFileName("config_kazakhstan5.ovpn");
        server34.setId(4);
        server34.setServerId(1509329);
        server34.setIp("203.0.113.34");
        ServerModel server35 = new ServerModel();
        server35.setFileName("config_kazakhstan6.ovpn");
        server35.setId(5);
        server35.setServerId(1690633);
        server35.setIp("203.0.113.35");
        ServerModel server36 = new ServerModel();
        server36.setFileName("config_kazakhstan7.ovpn");
        server36.setId(6);
        server36.setServerId(1690675);
        server36.setIp("203.0.113.36");
        ServerModel server37 = new ServerModel();
        server37.setFileName("config_kazakhstan8.ovpn");
        server37.setId(7);
        server37.setServerId(1690657);
        server37.setIp("203.0.113.37");
        ServerModel server38 = new ServerModel();
        server38.setFileName("config_kazakhstan9.ovpn");
        server38.setId(8);
        server38.setServerId(1743445);
        server38.setIp("203.0.113.38");
        ServerModel server39 = new ServerModel();
        server39.setFileName("config_kazakhstan10.ovpn");
        server39.setId(9);
        server39.setServerId(1746251);
        server39.setIp("203.0.113.39");
        ServerModel server40 = new ServerModel();
        server40.setFileName("config_kazakhstan11.ovpn");
        server40.setId(10);
        server40.setServerId(1743621);
        server40.setIp("203.0.113.40");

        // Russia group: three servers with ids 0 to 2, added to pool 5.
        ServerModel server41 = new ServerModel();
        server41.setFileName("config_russia1.ovpn");
        server41.setId(0);
        server41.setServerId(1267827);
        server41.setIp("203.0.113.41");
        ServerModel server42 = new ServerModel();
        server42.setFileName("config_russia2.ovpn");
        server42.setId(1);
        server42.setServerId(1390602);
        server42.setIp("203.0.113.42");
        ServerModel server43 = new ServerModel();
        server43.setFileName("config_russia3.ovpn");
        server43.setId(2);
        server43.setServerId(1635041);
        server43.setIp("203.0.113.43");

        // Germany group: five servers with ids 0 to 4 and server ids 1001 to 1005, added to pool
        // 1.
        ServerModel server44 = new ServerModel();
        server44.setFileName("config_germany1.ovpn");
        server44.setId(0);
        server44.setServerId(1001);
        server44.setIp("203.0.113.44");
        ServerModel server45 = new ServerModel();
        server45.setFileName("config_germany2.ovpn");
        server45.setId(1);
        server45.setServerId(1002);
        server45.setIp("203.0.113.45");
        ServerModel server46 = new ServerModel();
        server46.setFileName("config_germany3.ovpn");
        server46.setId(2);
        server46.setServerId(1003);
        server46.setIp("203.0.113.46");
        ServerModel server47 = new ServerModel();
        server47.setFileName("config_germany4.ovpn");
        server47.setId(3);
        server47.setServerId(1004);
        server47.setIp("203.0.113.47");
        ServerModel server48 = new ServerModel();
        server48.setFileName("config_germany5.ovpn");
        server48.setId(4);
        server48.setServerId(1005);
        server48.setIp("203.0.113.48");

        // The single USA server, id 0, is the only member of pool 6.
        ServerModel server49 = new ServerModel();
        server49.setFileName("config_usa.ovpn");
        server49.setId(0);
        server49.setServerId(2001);
        server49.setIp("203.0.113.49");

        // Finland group: two servers with ids 0 and 1, added to pool 7.
        ServerModel server50 = new ServerModel();
        server50.setFileName("config_finland1.ovpn");
        server50.setId(0);
        server50.setServerId(4001);
        server50.setIp("203.0.113.50");
        ServerModel server51 = new ServerModel();
        server51.setFileName("config_finland2.ovpn");
        server51.setId(1);
        server51.setServerId(4002);
        server51.setIp("203.0.113.51");

        // The single Austria server is the only member of pool 2.
        ServerModel server52 = new ServerModel();
        server52.setFileName("config_austria1.ovpn");
        server52.setId(0);
        server52.setServerId(3001);
        server52.setIp("203.0.113.52");

        // The single France server goes into pool 8, the last pool appended.
        ServerModel server53 = new ServerModel();
        server53.setFileName("config_france1.ovpn");
        server53.setId(0);
        server53.setServerId(5001);
        server53.setIp("203.0.113.53");


        // Each pool's id equals the position it takes in poolList, 0 to 8, as long as poolList
        // starts empty. For example, the Kazakhstan pool is the fourth one appended and gets id 3,
        // so poolList.get(3).getId() is 3.
        final PoolModel poolModel = new PoolModel();
        poolModel.setId(0);
        poolModel.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel.setFreeServerIndex(0);
        // Country and city labels come from string resources, so they are resolved for the current
        // locale when this method runs. MyApplicationContext must already hold an application
        // context by then.
        poolModel.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_poland));
        poolModel.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_warsaw));
        // Flag names are stored as plain strings, not resolved resource ids, so whatever reads
        // them must look them up by these exact names.
        poolModel.setFlagName("poland_flag");
        // Bandwidth is a bare number per pool with no unit in this code: 2500 here, 950 for
        // Germany, and 170 for USA and France.
        poolModel.setBandwidth(2500);
        // Servers are added in ascending id order, 0 to 24, so each server's position in the pool
        // matches its id.
        poolModel.addServer(server5);
        poolModel.addServer(server6);
        poolModel.addServer(server7);
        poolModel.addServer(server8);
        poolModel.addServer(server9);
        poolModel.addServer(server10);
        poolModel.addServer(server11);
        poolModel.addServer(server12);
        poolModel.addServer(server13);
        poolModel.addServer(server14);
        poolModel.addServer(server15);
        poolModel.addServer(server16);
        poolModel.addServer(server17);
        poolModel.addServer(server18);
        poolModel.addServer(server19);
        poolModel.addServer(server20);
        poolModel.addServer(server21);
        poolModel.addServer(server22);
        poolModel.addServer(server23);
        poolModel.addServer(server24);
        poolModel.addServer(server25);
        poolModel.addServer(server26);
        poolModel.addServer(server27);
        poolModel.addServer(server28);
        poolModel.addServer(server29);
        // Poland becomes poolList index 0, matching the id set above.
        poolList.add(poolModel);

        // Germany pool, index and id 1, holding server44 through server48.
        final PoolModel poolModel2 = new PoolModel();
        poolModel2.setId(1);
        poolModel2.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel2.setFreeServerIndex(0);
        poolModel2.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_germany));
        poolModel2.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_frankfurtammain));
        poolModel2.setBandwidth(950);
        poolModel2.setFlagName("germany_flag");
        poolModel2.addServer(server44);
        poolModel2.addServer(server45);
        poolModel2.addServer(server46);
        poolModel2.addServer(server47);
        poolModel2.addServer(server48);
        poolList.add(poolModel2);

        // Austria pool, index and id 2, holding only server52.
        final PoolModel poolModel3 = new PoolModel();
        poolModel3.setId(2);
        poolModel3.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel3.setFreeServerIndex(0);
        poolModel3.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_austria));
        poolModel3.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_vienna));
        poolModel3.setBandwidth(190);
        poolModel3.setFlagName("austria_flag");
        poolModel3.addServer(server52);
        poolList.add(poolModel3);

        // Kazakhstan pool, index and id 3, holding server30 through server40 in id order.
        final PoolModel poolModel4 = new PoolModel();
        poolModel4.setId(3);
        poolModel4.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel4.setFreeServerIndex(0);
        poolModel4.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_kazakhstan));
        poolModel4.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_almaty));
        poolModel4.setFlagName("kazakhstan_flag");
        poolModel4.setBandwidth(1100);
        poolModel4.addServer(server30);
        poolModel4.addServer(server31);
        poolModel4.addServer(server32);
        poolModel4.addServer(server33);
        poolModel4.addServer(server34);
        poolModel4.addServer(server35);
        poolModel4.addServer(server36);
        poolModel4.addServer(server37);
        poolModel4.addServer(server38);
        poolModel4.addServer(server39);
        poolModel4.addServer(server40);
        poolList.add(poolModel4);

        // Netherlands pool, index and id 4, even though its servers were created first.
        final PoolModel poolModel5 = new PoolModel();
        poolModel5.setId(4);
        poolModel5.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel5.setFreeServerIndex(0);
        poolModel5.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_netherlands));
        poolModel5.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_amsterdam));
        poolModel5.setFlagName("netherland_flag");
        poolModel5.setBandwidth(680);
        poolModel5.addServer(server1);
        poolModel5.addServer(server2);
        poolModel5.addServer(server3);
        poolModel5.addServer(server4);
        poolList.add(poolModel5);

        // Russia pool, index and id 5, holding server41 through server43.
        final PoolModel poolModel6 = new PoolModel();
        poolModel6.setId(5);
        poolModel6.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel6.setFreeServerIndex(0);
        poolModel6.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_russia));
        poolModel6.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_moscow));
        poolModel6.setFlagName("russia_flag");
        poolModel6.setBandwidth(510);
        poolModel6.addServer(server41);
        poolModel6.addServer(server42);
        poolModel6.addServer(server43);
        poolList.add(poolModel6);

        // USA pool, index and id 6, with one server.
        final PoolModel poolModel7 = new PoolModel();
        poolModel7.setId(6);
        poolModel7.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel7.setFreeServerIndex(0);
        poolModel7.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_usa));
        poolModel7.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_atlanta));
        poolModel7.setBandwidth(170);
        poolModel7.setFlagName("usa_flag");
        poolModel7.addServer(server49);
        poolList.add(poolModel7);

        // Finland pool, index and id 7, holding server50 and server51.
        final PoolModel poolModel8 = new PoolModel();
        poolModel8.setId(7);
        poolModel8.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel8.setFreeServerIndex(0);
        poolModel8.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_finland));
        poolModel8.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_helsinki));
        poolModel8.setBandwidth(340);
        poolModel8.setFlagName("finland_flag");
        poolModel8.addServer(server50);
        poolModel8.addServer(server51);
        poolList.add(poolModel8);

        // France pool, index and id 8. After this, poolList holds nine pools if it started empty.
        final PoolModel poolModel9 = new PoolModel();
        poolModel9.setId(8);
        poolModel9.setType(PoolModel.ServerType.POOL_TYPE);
        poolModel9.setFreeServerIndex(0);
        poolModel9.setCountry(MyApplicationContext.getAppContext().getResources().getString(R.string.country_france));
        poolModel9.setCity(MyApplicationContext.getAppContext().getResources().getString(R.string.city_paris));
        poolModel9.setBandwidth(170);
        poolModel9.setFlagName("france_flag");
        poolModel9.addServer(server53);
        poolList.add(poolModel9);
    }

    /**
     * Returns the live list, not a copy, so changes made by callers are seen by CurrentHolder and
     * every other user of this holder.
     */
    public List<PoolModel> getPoolList() {
        return poolList;
    }

    public void setPoolList(List<PoolModel> poolList) {
        // Replaces the list reference. Callers should pass a non-null list, because
        // CurrentHolder.getServerId calls size() on whatever is stored here.
        this.poolList = poolList;
    }

    public void setServerList(ArrayList<ServerModelBase> serverList1) {
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show up in the lookups.
        serverList = serverList1;
    }

    public ArrayList<ServerModelBase> getServerList() {
        return serverList;
    }

    /**
     * Replaces by position in serverList, not by id. index must be from 0 to size minus 1, or
     * ArrayList.set throws IndexOutOfBoundsException.
     */
    public void setServer(int index, ServerModelAuto server) {
        serverList.set(index, server);
    }

    public ServerModelBase getServerById(int index) {
        // Returns the first server in list order whose position id matches, or null. Because ids
        // restart at 0 in each pool, a serverList holding servers from several pools can have
        // several matches for id 0, and the earliest one wins.
        Optional<ServerModelBase> serverModel = serverList.stream().filter(elem -> elem.getId() == index).findFirst();
        if (serverModel.isPresent()) {
            return serverModel.get();
        }
        return null;
    }

    public ServerModelBase getServerByServerId(int index) {
        // Same linear search, but on the value set through setServerId; it returns null when
        // serverList is empty or has no match.
        Optional<ServerModelBase> serverModel = serverList.stream().filter(elem -> elem.getServerId() == index).findFirst();
        if (serverModel.isPresent()) {
            return serverModel.get();
        }
        return null;
    }

}
