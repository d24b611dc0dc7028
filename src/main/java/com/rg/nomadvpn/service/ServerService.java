/*
 * Rebuilds the app's seed data in its database. All the work happens in the constructor, so every
 * new ServerService repeats the whole reset and rewrite. The constructor keeps an existing
 * settings row and clears the DNS, pool and server tables. It then builds 33 country or city pools
 * plus one auto pool, each paired with a list of ServerEntity objects filled through the
 * SeedHelper functions. Every list is built before the first insertPoolWithServers call, the auto
 * pool is written after the seven pools whose servers it shares, and the five DNS entries go in
 * last with one insertAll.
 */
package com.rg.nomadvpn.service;

import static com.rg.nomadvpn.service.SeedHelper.hostName;
import static com.rg.nomadvpn.service.SeedHelper.initPool;
import static com.rg.nomadvpn.service.SeedHelper.setFileAndHost;
import static com.rg.nomadvpn.service.SeedHelper.setPoolCountry;
import static com.rg.nomadvpn.service.SeedHelper.setServerCountry;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.R;
import com.rg.nomadvpn.db.DnsDao;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.PoolDao;
import com.rg.nomadvpn.db.SettingDao;
import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.model.SettingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields and no other members, so nothing carries over between two constructions except
 * what the database already holds.
 */
public class ServerService {

    /**
     * Runs each step in turn on the calling thread and starts no thread of its own. Nothing here
     * wraps the steps in one transaction. If a later call throws, the deletes and inserts that
     * already ran are not undone by this code, and the remaining pools and the DNS list are not
     * written.
     */
    public ServerService() {
        List<ServerEntity> serverEntities = new ArrayList<>();

        MyApplicationDatabase database = MyApplicationDatabase.getInstance();
        SettingDao settingDao = database.settingDao();

        // A new SettingEntity is written only when no settings row exists, so an existing settings
        // row is never replaced by a default one.
        if (!settingDao.exists()) {
            SettingEntity settingEntity = new SettingEntity();
            settingDao.insert(settingEntity);
        }

        // From this delete until the insertAll at the very end, this constructor writes no DNS
        // rows, so a DNS read made in between finds none.
        DnsDao dnsDao = MyApplicationDatabase.getInstance().dnsDao();
        // The DNS table is cleared before the DNS list at the end of the constructor is written.
        dnsDao.deleteAll();

        // Both deletes run before any insert, so each construction writes its pools and servers
        // into emptied tables instead of adding a second copy beside rows from an earlier run.
        PoolDao poolDao = MyApplicationDatabase.getInstance().poolDao();
        // The pool and server tables are cleared before any pool is written below.
        poolDao.deletePools();
        poolDao.deleteServers();

        // Each country block follows one pattern. The lowercase country string becomes the flag
        // name ("germany" -> "germany_flag"). It also forms the config name prefix
        // ("config_germany") and is passed to hostName with ".servers.example". The loop index j is
        // passed to both setFileAndHost and hostName, so each server in a pool differs by j.
        String country = "germany";
        PoolEntity pool = new PoolEntity();
        // Most pools read the country and city text from string resources. The blocks that call setPoolCountry
        // pass those two resource ids, the flag and the bandwidth in a single call instead.
        pool.setCountry(AppContextHolder.context.getString(R.string.country_germany));
        pool.setCity(AppContextHolder.context.getResources().getString(R.string.city_germany));
        pool.setFlag(country + "_flag");
        // Bandwidth is 200 for germany, austria, netherlands, finland, france, sweden,
        // greatbritain, usa, the moscow and petersburg pools, and the auto pool. Every other pool,
        // novosibirsk included, gets 100.
        pool.setBandwidth(200);
        // The third argument to initPool follows the same ordering numbers that some pools get from
        // setSortId directly (13, 17, 24, 32, 33). Keep the sequence unbroken when adding or
        // moving a pool. This list is created by initPool, unlike the blocks that build an empty
        // ArrayList.
        serverEntities = initPool(pool, 0, 2);
        // The loop starts at 1, not 0, so the first value is 1001 and never the bare base 1000.
        // The closest bases in the file are 100 apart: 7000 and 7100, 10000, 10100 and 10200, and
        // 14000 and 14100. Pools built on those bases must stay under 100 servers, or their ranges
        // would meet.
        for (int j = 1; j <= 15; j++) {
            ServerEntity parent = new ServerEntity();
            // hostName is evaluated before setFileAndHost runs. The file prefix "config_germany",
            // the index j and the ".ovpn" suffix are passed separately, so the index is combined
            // with them inside the helper, not here.
            setFileAndHost("config_" + country, j, ".ovpn", parent, hostName(j, country, ".servers.example"));
            // The fourth argument to setServerCountry is j plus a per-country base. For example, 1000 here gives
            // 1001..1015 for the 15 servers. Each base is picked so the ranges do not meet:
            // austria 3001..3010, usa 7101..7105, sweden 7001..7005. A new country needs a base
            // whose range overlaps none of these.
            setServerCountry(parent, country + "_flag", R.string.country_germany, j + 1000);
            // Loop servers are appended after whatever initPool already put in the list it
            // returned.
            serverEntities.add(parent);
        }
        // Austria follows the germany pattern with 10 servers and ordering number 3.
        String country2 = "austria";
        PoolEntity pool2 = new PoolEntity();
        pool2.setCountry(AppContextHolder.context.getString(R.string.country_austria));
        pool2.setCity(AppContextHolder.context.getResources().getString(R.string.city_austria));
        pool2.setFlag(country2 + "_flag");
        pool2.setBandwidth(200);
        // serverEntities2 is later added to the auto list, so anything initPool placed in it also
        // ends up in the auto pool, not only the ten loop servers.
        List<ServerEntity> serverEntities2 = initPool(pool2, 0, 3);
        for (int j = 1; j <= 10; j++) {
            ServerEntity parent1 = new ServerEntity();
            setFileAndHost("config_" + country2, j, ".ovpn", parent1, hostName(j, country2, ".servers.example"));
            setServerCountry(parent1, country2 + "_flag", R.string.country_austria, j + 3000);
            serverEntities2.add(parent1);
        }

        String country3 = "netherlands";
        PoolEntity pool3 = new PoolEntity();
        pool3.setCountry(AppContextHolder.context.getString(R.string.country_netherlands));
        pool3.setCity(AppContextHolder.context.getResources().getString(R.string.city_netherlands));
        pool3.setFlag(country3 + "_flag");
        pool3.setBandwidth(200);
        // The third argument does not follow build order: netherlands gets 1, germany 2 and
        // austria 3, although netherlands is built third.
        List<ServerEntity> serverEntities3 = initPool(pool3, 0, 1);
        for (int j = 1; j <= 15; j++) {
            ServerEntity parent2 = new ServerEntity();
            setFileAndHost("config_" + country3, j, ".ovpn", parent2, hostName(j, country3, ".servers.example"));
            // With base 6000 the 15 servers get 6001..6015.
            setServerCountry(parent2, country3 + "_flag", R.string.country_netherlands, j + 6000);
            serverEntities3.add(parent2);
        }

        String country4 = "finland";
        PoolEntity pool4 = new PoolEntity();
        // setPoolCountry takes the city id first, then the pool, then the country id. Both ids are
        // Android resource ints, so swapping them would still compile; check the order when
        // copying a block.
        setPoolCountry(R.string.city_finland, pool4, R.string.country_finland, country4 + "_flag", 200);
        List<ServerEntity> serverEntities4 = initPool(pool4, 0, 4);
        // Finland adds 5 servers, 4001..4005, under ordering number 4.
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent3 = new ServerEntity();
            setFileAndHost("config_" + country4, j, ".ovpn", parent3, hostName(j, country4, ".servers.example"));
            setServerCountry(parent3, country4 + "_flag", R.string.country_finland, j + 4000);
            serverEntities4.add(parent3);
        }

        // France uses the direct setters like germany and gets ordering number 5 and values
        // 5001..5005.
        String country5 = "france";
        PoolEntity pool5 = new PoolEntity();
        pool5.setCountry(AppContextHolder.context.getString(R.string.country_france));
        pool5.setCity(AppContextHolder.context.getResources().getString(R.string.city_france));
        pool5.setFlag(country5 + "_flag");
        pool5.setBandwidth(200);
        List<ServerEntity> serverEntities5 = initPool(pool5, 0, 5);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent4 = new ServerEntity();
            setFileAndHost("config_" + country5, j, ".ovpn", parent4, hostName(j, country5, ".servers.example"));
            setServerCountry(parent4, country5 + "_flag", R.string.country_france, j + 5000);
            serverEntities5.add(parent4);
        }

        String country6 = "sweden";
        PoolEntity pool6 = new PoolEntity();
        setPoolCountry(R.string.city_sweden, pool6, R.string.country_sweden, country6 + "_flag", 200);
        List<ServerEntity> serverEntities6 = initPool(pool6, 0, 6);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent5 = new ServerEntity();
            setFileAndHost("config_" + country6, j, ".ovpn", parent5, hostName(j, country6, ".servers.example"));
            // Sweden's 7001..7005 sits just 100 below usa's base of 7100.
            setServerCountry(parent5, country6 + "_flag", R.string.country_sweden, j + 7000);
            serverEntities6.add(parent5);
        }

        // The country string "greatbritain" has no separator, and the flag, config prefix and
        // hostName all use it as it stands: the flag becomes "greatbritain_flag".
        String country8 = "greatbritain";
        PoolEntity pool8 = new PoolEntity();
        setPoolCountry(R.string.city_greatbritain, pool8, R.string.country_greatbritain, country8 + "_flag", 200);
        List<ServerEntity> serverEntities8 = initPool(pool8, 0, 7);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent7 = new ServerEntity();
            setFileAndHost("config_" + country8, j, ".ovpn", parent7, hostName(j, country8, ".servers.example"));
            // Base 14100 gives 14101..14105, right above armenia's 14001..14005.
            setServerCountry(parent7, country8 + "_flag", R.string.country_greatbritain, j + 14100);
            serverEntities8.add(parent7);
        }

        String country9 = "latvia";
        PoolEntity pool9 = new PoolEntity();
        // Latvia is the first block built with bandwidth 100, and it gets ordering number 8.
        setPoolCountry(R.string.city_latvia, pool9, R.string.country_latvia, country9 + "_flag", 100);
        List<ServerEntity> serverEntities9 = initPool(pool9, 0, 8);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent8 = new ServerEntity();
            setFileAndHost("config_" + country9, j, ".ovpn", parent8, hostName(j, country9, ".servers.example"));
            setServerCountry(parent8, country9 + "_flag", R.string.country_latvia, j + 13000);
            serverEntities9.add(parent8);
        }

        String country10 = "poland";
        PoolEntity pool10 = new PoolEntity();
        setPoolCountry(R.string.city_poland, pool10, R.string.country_poland, country10 + "_flag", 100);
        List<ServerEntity> serverEntities10 = initPool(pool10, 0, 9);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent9 = new ServerEntity();
            setFileAndHost("config_" + country10, j, ".ovpn", parent9, hostName(j, country10, ".servers.example"));
            // The bases do not follow ordering numbers: poland has number 9 but base 26000, giving
            // 26001..26005.
            setServerCountry(parent9, country10 + "_flag", R.string.country_poland, j + 26000);
            serverEntities10.add(parent9);
        }
        String country11 = "belgium";
        PoolEntity pool11 = new PoolEntity();
        setPoolCountry(R.string.city_belgium, pool11, R.string.country_belgium, country11 + "_flag", 100);
        List<ServerEntity> serverEntities11 = initPool(pool11, 0, 10);
        // Belgium adds only 3 servers, 16001..16003, under ordering number 10.
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent10 = new ServerEntity();
            setFileAndHost("config_" + country11, j, ".ovpn", parent10, hostName(j, country11, ".servers.example"));
            setServerCountry(parent10, country11 + "_flag", R.string.country_belgium, j + 16000);
            serverEntities11.add(parent10);
        }

        String country12 = "denmark";
        PoolEntity pool12 = new PoolEntity();
        setPoolCountry(R.string.city_denmark, pool12, R.string.country_denmark, country12 + "_flag", 100);
        // Denmark gets ordering number 11 and values 17001..17005.
        List<ServerEntity> serverEntities12 = initPool(pool12, 0, 11);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent11 = new ServerEntity();
            setFileAndHost("config_" + country12, j, ".ovpn", parent11, hostName(j, country12, ".servers.example"));
            setServerCountry(parent11, country12 + "_flag", R.string.country_denmark, j + 17000);
            serverEntities12.add(parent11);
        }

        String country13 = "italy";
        PoolEntity pool13 = new PoolEntity();
        setPoolCountry(R.string.city_italy, pool13, R.string.country_italy, country13 + "_flag", 100);
        // Italy gets ordering number 12 and 3 servers, 18001..18003.
        List<ServerEntity> serverEntities13 = initPool(pool13, 0, 12);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent12 = new ServerEntity();
            setFileAndHost("config_" + country13, j, ".ovpn", parent12, hostName(j, country13, ".servers.example"));
            setServerCountry(parent12, country13 + "_flag", R.string.country_italy, j + 18000);
            serverEntities13.add(parent12);
        }

        String country14 = "greece";
        PoolEntity pool14 = new PoolEntity();
        setPoolCountry(R.string.city_greece, pool14, R.string.country_greece, country14 + "_flag", 100);
        // This block, and spain and canada, set the sort id directly and start with an empty
        // ArrayList instead of calling initPool. The value still fills its slot in the sequence: 13 here,
        // 17 for spain, 24 for canada.
        pool14.setSortId(13);
        // Because this list starts empty, the greece pool holds exactly the three loop servers,
        // 19001..19003.
        List<ServerEntity> serverEntities14 = new ArrayList<>();
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent13 = new ServerEntity();
            setFileAndHost("config_" + country14, j, ".ovpn", parent13, hostName(j, country14, ".servers.example"));
            setServerCountry(parent13, country14 + "_flag", R.string.country_greece, j + 19000);
            serverEntities14.add(parent13);
        }

        String country15 = "norway";
        PoolEntity pool15 = new PoolEntity();
        setPoolCountry(R.string.city_norway, pool15, R.string.country_norway, country15 + "_flag", 100);
        // Norway gets 14, the number right after greece's 13.
        List<ServerEntity> serverEntities15 = initPool(pool15, 0, 14);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent14 = new ServerEntity();
            setFileAndHost("config_" + country15, j, ".ovpn", parent14, hostName(j, country15, ".servers.example"));
            setServerCountry(parent14, country15 + "_flag", R.string.country_norway, j + 20000);
            serverEntities15.add(parent14);
        }

        String country16 = "estonia";
        PoolEntity pool16 = new PoolEntity();
        setPoolCountry(R.string.city_estonia, pool16, R.string.country_estonia, country16 + "_flag", 100);
        // Estonia gets ordering number 15 and values 21001..21005.
        List<ServerEntity> serverEntities16 = initPool(pool16, 0, 15);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent15 = new ServerEntity();
            setFileAndHost("config_" + country16, j, ".ovpn", parent15, hostName(j, country16, ".servers.example"));
            setServerCountry(parent15, country16 + "_flag", R.string.country_estonia, j + 21000);
            serverEntities16.add(parent15);
        }

        String country17 = "lithuania";
        PoolEntity pool17 = new PoolEntity();
        setPoolCountry(R.string.city_lithuania, pool17, R.string.country_lithuania, country17 + "_flag", 100);
        // Lithuania gets ordering number 16 and values 22001..22005.
        List<ServerEntity> serverEntities17 = initPool(pool17, 0, 16);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent16 = new ServerEntity();
            setFileAndHost("config_" + country17, j, ".ovpn", parent16, hostName(j, country17, ".servers.example"));
            setServerCountry(parent16, country17 + "_flag", R.string.country_lithuania, j + 22000);
            serverEntities17.add(parent16);
        }

        String country18 = "spain";
        PoolEntity pool18 = new PoolEntity();
        setPoolCountry(R.string.city_spain, pool18, R.string.country_spain, country18 + "_flag", 100);
        pool18.setSortId(17);
        // The empty start leaves spain with exactly three servers, 23001..23003.
        List<ServerEntity> serverEntities18 = new ArrayList<>();
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent17 = new ServerEntity();
            setFileAndHost("config_" + country18, j, ".ovpn", parent17, hostName(j, country18, ".servers.example"));
            setServerCountry(parent17, country18 + "_flag", R.string.country_spain, j + 23000);
            serverEntities18.add(parent17);
        }

        String country19 = "switzerland";
        PoolEntity pool19 = new PoolEntity();
        setPoolCountry(R.string.city_switzerland, pool19, R.string.country_switzerland, country19 + "_flag", 100);
        // Switzerland gets ordering number 18 and values 24001..24005.
        List<ServerEntity> serverEntities19 = initPool(pool19, 0, 18);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent18 = new ServerEntity();
            setFileAndHost("config_" + country19, j, ".ovpn", parent18, hostName(j, country19, ".servers.example"));
            setServerCountry(parent18, country19 + "_flag", R.string.country_switzerland, j + 24000);
            serverEntities19.add(parent18);
        }

        String country20 = "moldova";
        PoolEntity pool20 = new PoolEntity();
        setPoolCountry(R.string.city_moldova, pool20, R.string.country_moldova, country20 + "_flag", 100);
        // Moldova gets ordering number 19. Its base of 31000 is the highest in the file, giving
        // 31001..31003.
        List<ServerEntity> serverEntities20 = initPool(pool20, 0, 19);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent19 = new ServerEntity();
            setFileAndHost("config_" + country20, j, ".ovpn", parent19, hostName(j, country20, ".servers.example"));
            setServerCountry(parent19, country20 + "_flag", R.string.country_moldova, j + 31000);
            serverEntities20.add(parent19);
        }

        String country21 = "romania";
        PoolEntity pool21 = new PoolEntity();
        setPoolCountry(R.string.city_romania, pool21, R.string.country_romania, country21 + "_flag", 100);
        List<ServerEntity> serverEntities21 = initPool(pool21, 0, 20);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent20 = new ServerEntity();
            setFileAndHost("config_" + country21, j, ".ovpn", parent20, hostName(j, country21, ".servers.example"));
            setServerCountry(parent20, country21 + "_flag", R.string.country_romania, j + 29000);
            serverEntities21.add(parent20);
        }

        String country22 = "hungary";
        PoolEntity pool22 = new PoolEntity();
        setPoolCountry(R.string.city_hungary, pool22, R.string.country_hungary, country22 + "_flag", 100);
        // Romania, hungary and czechia take ordering numbers 20, 21 and 22, while their bases go
        // down: 29000, 28000, 27000.
        List<ServerEntity> serverEntities22 = initPool(pool22, 0, 21);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent21 = new ServerEntity();
            setFileAndHost("config_" + country22, j, ".ovpn", parent21, hostName(j, country22, ".servers.example"));
            setServerCountry(parent21, country22 + "_flag", R.string.country_hungary, j + 28000);
            serverEntities22.add(parent21);
        }

        String country23 = "czechia";
        PoolEntity pool23 = new PoolEntity();
        setPoolCountry(R.string.city_czechia, pool23, R.string.country_czechia, country23 + "_flag", 100);
        List<ServerEntity> serverEntities23 = initPool(pool23, 0, 22);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent22 = new ServerEntity();
            setFileAndHost("config_" + country23, j, ".ovpn", parent22, hostName(j, country23, ".servers.example"));
            setServerCountry(parent22, country23 + "_flag", R.string.country_czechia, j + 27000);
            serverEntities23.add(parent22);
        }

        // The suffix on country7 and pool7 tracks neither build order nor ordering number: usa is
        // built here and gets 23.
        String country7 = "usa";
        PoolEntity pool7 = new PoolEntity();
        setPoolCountry(R.string.city_usa, pool7, R.string.country_usa, country7 + "_flag", 200);
        List<ServerEntity> serverEntities7 = initPool(pool7, 0, 23);
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent6 = new ServerEntity();
            setFileAndHost("config_" + country7, j, ".ovpn", parent6, hostName(j, country7, ".servers.example"));
            // Base 7100 gives 7101..7105, above sweden's 7001..7005.
            setServerCountry(parent6, country7 + "_flag", R.string.country_usa, j + 7100);
            serverEntities7.add(parent6);
        }

        String country24 = "canada";
        PoolEntity pool24 = new PoolEntity();
        setPoolCountry(R.string.city_canada, pool24, R.string.country_canada, country24 + "_flag", 100);
        pool24.setSortId(24);
        List<ServerEntity> serverEntities24 = new ArrayList<>();
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent23 = new ServerEntity();
            setFileAndHost("config_" + country24, j, ".ovpn", parent23, hostName(j, country24, ".servers.example"));
            // Canada's three servers get 12001..12003.
            setServerCountry(parent23, country24 + "_flag", R.string.country_canada, j + 12000);
            serverEntities24.add(parent23);
        }

        String country25 = "brazil";
        PoolEntity pool25 = new PoolEntity();
        setPoolCountry(R.string.city_brazil, pool25, R.string.country_brazil, country25 + "_flag", 100);
        // Brazil gets 25, the number right after canada's directly set 24.
        List<ServerEntity> serverEntities25 = initPool(pool25, 0, 25);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent24 = new ServerEntity();
            setFileAndHost("config_" + country25, j, ".ovpn", parent24, hostName(j, country25, ".servers.example"));
            setServerCountry(parent24, country25 + "_flag", R.string.country_brazil, j + 30000);
            serverEntities25.add(parent24);
        }

        String country26 = "turkey";
        PoolEntity pool26 = new PoolEntity();
        setPoolCountry(R.string.city_turkey, pool26, R.string.country_turkey, country26 + "_flag", 100);
        // Turkey gets ordering number 26 with base 11000. Japan below gets 27 with base 25000.
        List<ServerEntity> serverEntities26 = initPool(pool26, 0, 26);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent25 = new ServerEntity();
            setFileAndHost("config_" + country26, j, ".ovpn", parent25, hostName(j, country26, ".servers.example"));
            setServerCountry(parent25, country26 + "_flag", R.string.country_turkey, j + 11000);
            serverEntities26.add(parent25);
        }

        String country27 = "japan";
        PoolEntity pool27 = new PoolEntity();
        setPoolCountry(R.string.city_japan, pool27, R.string.country_japan, country27 + "_flag", 100);
        List<ServerEntity> serverEntities27 = initPool(pool27, 0, 27);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent26 = new ServerEntity();
            setFileAndHost("config_" + country27, j, ".ovpn", parent26, hostName(j, country27, ".servers.example"));
            setServerCountry(parent26, country27 + "_flag", R.string.country_japan, j + 25000);
            serverEntities27.add(parent26);
        }

        String country28 = "hongkong";
        PoolEntity pool28 = new PoolEntity();
        // Country text comes from context.getString and city text from
        // context.getResources().getString. On Android both read the same string resource, so the
        // mix does not change the values.
        pool28.setCountry(AppContextHolder.context.getString(R.string.country_hongkong));
        pool28.setCity(AppContextHolder.context.getResources().getString(R.string.city_hongkong));
        pool28.setFlag(country28 + "_flag");
        // Hong kong uses the direct setters like germany but with bandwidth 100 and ordering
        // number 28.
        pool28.setBandwidth(100);
        List<ServerEntity> serverEntities28 = initPool(pool28, 0, 28);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent27 = new ServerEntity();
            setFileAndHost("config_" + country28, j, ".ovpn", parent27, hostName(j, country28, ".servers.example"));
            setServerCountry(parent27, country28 + "_flag", R.string.country_hongkong, j + 15000);
            serverEntities28.add(parent27);
        }

        String country29 = "armenia";
        PoolEntity pool29 = new PoolEntity();
        pool29.setCountry(AppContextHolder.context.getString(R.string.country_armenia));
        pool29.setCity(AppContextHolder.context.getResources().getString(R.string.city_armenia));
        pool29.setFlag(country29 + "_flag");
        pool29.setBandwidth(100);
        List<ServerEntity> serverEntities29 = initPool(pool29, 0, 29);
        // Armenia adds 5 servers, 14001..14005, under ordering number 29.
        for (int j = 1; j <= 5; j++) {
            ServerEntity parent28 = new ServerEntity();
            setFileAndHost("config_" + country29, j, ".ovpn", parent28, hostName(j, country29, ".servers.example"));
            setServerCountry(parent28, country29 + "_flag", R.string.country_armenia, j + 14000);
            serverEntities29.add(parent28);
        }

        String country30 = "kazakhstan";
        PoolEntity pool30 = new PoolEntity();
        pool30.setCountry(AppContextHolder.context.getString(R.string.country_kazakhstan));
        pool30.setCity(AppContextHolder.context.getResources().getString(R.string.city_kazakhstan));
        pool30.setFlag(country30 + "_flag");
        pool30.setBandwidth(100);
        List<ServerEntity> serverEntities30 = initPool(pool30, 0, 30);
        for (int j = 1; j <= 3; j++) {
            ServerEntity parent29 = new ServerEntity();
            setFileAndHost("config_" + country30, j, ".ovpn", parent29, hostName(j, country30, ".servers.example"));
            // Kazakhstan gets ordering number 30 and values 9001..9003.
            setServerCountry(parent29, country30 + "_flag", R.string.country_kazakhstan, j + 9000);
            serverEntities30.add(parent29);
        }

        String country5_1 = "russia";
        PoolEntity pool5_1 = new PoolEntity();
        // The city id passed here is city_moscow, while the country id is the shared
        // country_russia. The pool gets ordering number 31.
        setPoolCountry(R.string.city_moscow, pool5_1, R.string.country_russia, country5_1 + "_flag", 200);
        List<ServerEntity> serverEntities5_1 = initPool(pool5_1, 0, 31);
        // Each iteration builds the prefix "config_" + "russia" + "moscow" =
        // "config_russiamoscow", with nothing between country and city. The values run
        // 10001..10010.
        for (int j = 1; j <= 10; j++) {
            ServerEntity parent5_1 = new ServerEntity();
            // The russia pools use the city, not the country, in hostName and after the "config_russia"
            // prefix. All three pools share country5_1 + "_flag" and the country string
            // R.string.country_russia.
            setFileAndHost("config_" + country5_1 + "moscow", j, ".ovpn", parent5_1, hostName(j, "moscow", ".servers.example"));
            setServerCountry(parent5_1, country5_1 + "_flag", R.string.country_russia, j + 10000);
            serverEntities5_1.add(parent5_1);
        }

        // Protocol and visible are set to 0 only on the petersburg and novosibirsk pools, and
        // protocol also on the auto pool. Every other pool keeps whatever PoolEntity sets by
        // default.
        PoolEntity pool5_2 = new PoolEntity();
        setPoolCountry(R.string.city_petersburg, pool5_2, R.string.country_russia, country5_1 + "_flag", 200);
        pool5_2.setProtocol(0);
        pool5_2.setVisible(0);
        // Ordering number 32 comes after moscow's 31, and the list starts empty, so the pool holds
        // just the ten loop servers.
        pool5_2.setSortId(32);
        List<ServerEntity> serverEntities5_2 = new ArrayList<>();
        for (int j = 1; j <= 10; j++) {
            ServerEntity parent5_2 = new ServerEntity();
            // The prefix becomes "config_russiapetersburg" and the values run 10101..10110.
            setFileAndHost("config_" + country5_1 + "petersburg", j, ".ovpn", parent5_2, hostName(j, "petersburg", ".servers.example"));
            setServerCountry(parent5_2, country5_1 + "_flag", R.string.country_russia, j + 10100);
            serverEntities5_2.add(parent5_2);
        }
        // Novosibirsk is the only russia pool with bandwidth 100. It gets ordering number 33 and
        // values 10201..10210.
        PoolEntity pool5_3 = new PoolEntity();
        setPoolCountry(R.string.city_novosibirsk, pool5_3, R.string.country_russia, country5_1 + "_flag", 100);
        pool5_3.setProtocol(0);
        pool5_3.setVisible(0);
        pool5_3.setSortId(33);
        List<ServerEntity> serverEntities5_3 = new ArrayList<>();
        for (int j = 1; j <= 10; j++) {
            ServerEntity parent5_3 = new ServerEntity();
            setFileAndHost("config_" + country5_1 + "novosibirsk", j, ".ovpn", parent5_3, hostName(j, "novosibirsk", ".servers.example"));
            setServerCountry(parent5_3, country5_1 + "_flag", R.string.country_russia, j + 10200);
            serverEntities5_3.add(parent5_3);
        }

        // The auto pool reuses the servers of several of the pools above
        PoolEntity pool31 = new PoolEntity();
        pool31.setCity(AppContextHolder.context.getResources().getString(R.string.country_auto));
        pool31.setCountry(AppContextHolder.context.getString(R.string.city_auto));
        // The flag name is a fixed string, not one built from a country string plus "_flag" like
        // the rest.
        pool31.setFlag("auto_flag");
        pool31.setBandwidth(200);
        pool31.setProtocol(0);
        // 0 is below every other ordering number in the file (1 to 33).
        pool31.setSortId(0);
        // No loop creates servers for this pool; it is filled only from other pools' lists.
        List<ServerEntity> serverEntities_auto = new ArrayList<>();
        // The auto list holds the very same ServerEntity objects as the austria, germany, finland,
        // france, netherlands, greatbritain and sweden lists; it does not copy them. Any change
        // made to those objects before or during their own insertPoolWithServers call is seen here too.
        serverEntities_auto.addAll(serverEntities2);
        // The auto list runs austria, germany, finland, france, netherlands, greatbritain, sweden,
        // which is not their ordering-number order. From the loops alone that is 10+15+5+5+15+5+5
        // = 60 entries, plus anything initPool put into those seven lists. Usa and the russia
        // pools also have bandwidth 200 but are not included.
        serverEntities_auto.addAll(serverEntities);
        serverEntities_auto.addAll(serverEntities4);
        serverEntities_auto.addAll(serverEntities5);
        serverEntities_auto.addAll(serverEntities3);
        serverEntities_auto.addAll(serverEntities8);
        serverEntities_auto.addAll(serverEntities6);
        MyApplicationDatabase database2 = MyApplicationDatabase.getInstance();
        // Insert order does not follow the ordering numbers: russia comes first and auto comes
        // last. The auto pool's insertPoolWithServers call must stay after the calls for the seven pools whose servers
        // it shares, because it gets those objects only after they have passed through their own
        // pool's call.
        database2.poolDao().insertPoolWithServers(pool5_1, serverEntities5_1);
        // Novosibirsk (pool5_3) is written before petersburg (pool5_2), opposite to their ordering
        // numbers 33 and 32.
        database2.poolDao().insertPoolWithServers(pool5_3, serverEntities5_3);
        database2.poolDao().insertPoolWithServers(pool5_2, serverEntities5_2);
        database2.poolDao().insertPoolWithServers(pool2, serverEntities2);
        database2.poolDao().insertPoolWithServers(pool, serverEntities);
        database2.poolDao().insertPoolWithServers(pool4, serverEntities4);
        // Usa's servers are not in the auto list, so its call can move anywhere in this sequence
        // without affecting the auto pool.
        database2.poolDao().insertPoolWithServers(pool7, serverEntities7);
        database2.poolDao().insertPoolWithServers(pool5, serverEntities5);
        database2.poolDao().insertPoolWithServers(pool3, serverEntities3);
        database2.poolDao().insertPoolWithServers(pool28, serverEntities28);
        database2.poolDao().insertPoolWithServers(pool8, serverEntities8);
        database2.poolDao().insertPoolWithServers(pool9, serverEntities9);
        database2.poolDao().insertPoolWithServers(pool10, serverEntities10);
        database2.poolDao().insertPoolWithServers(pool24, serverEntities24);
        database2.poolDao().insertPoolWithServers(pool26, serverEntities26);
        database2.poolDao().insertPoolWithServers(pool6, serverEntities6);
        database2.poolDao().insertPoolWithServers(pool11, serverEntities11);
        database2.poolDao().insertPoolWithServers(pool12, serverEntities12);
        database2.poolDao().insertPoolWithServers(pool13, serverEntities13);
        // Greece, spain and canada pass lists that never came from initPool; each holds only its
        // three loop servers.
        database2.poolDao().insertPoolWithServers(pool14, serverEntities14);
        database2.poolDao().insertPoolWithServers(pool15, serverEntities15);
        database2.poolDao().insertPoolWithServers(pool16, serverEntities16);
        database2.poolDao().insertPoolWithServers(pool17, serverEntities17);
        database2.poolDao().insertPoolWithServers(pool29, serverEntities29);
        database2.poolDao().insertPoolWithServers(pool18, serverEntities18);
        database2.poolDao().insertPoolWithServers(pool23, serverEntities23);
        database2.poolDao().insertPoolWithServers(pool22, serverEntities22);
        database2.poolDao().insertPoolWithServers(pool21, serverEntities21);
        database2.poolDao().insertPoolWithServers(pool20, serverEntities20);
        database2.poolDao().insertPoolWithServers(pool25, serverEntities25);
        database2.poolDao().insertPoolWithServers(pool19, serverEntities19);
        database2.poolDao().insertPoolWithServers(pool27, serverEntities27);
        // Kazakhstan is the last country pool written; only the auto pool follows.
        database2.poolDao().insertPoolWithServers(pool30, serverEntities30);
        // This is the last pool write, and it reuses objects already passed to earlier insertPoolWithServers calls.
        database2.poolDao().insertPoolWithServers(pool31, serverEntities_auto);


        // The DNS list is built only after every pool has been written.
        MyApplicationDatabase database3 = MyApplicationDatabase.getInstance();
        List<DnsEntity> dnsEntities = new ArrayList<>();
        // Each entry gets a name, an image resource name, an ordering number, and a primary then a
        // secondary address as plain strings. Nothing here checks the address format.
        DnsEntity dns0 = new DnsEntity();
        dns0.setName("Quad9");
        dns0.setImage("dns_quadnine");
        // The ordering numbers 0..4 match the order in which the entries are added to the list.
        dns0.setSortId(0);
        dns0.setDnsOne("9.9.9.9");
        dns0.setDnsTwo("149.112.112.112");
        dnsEntities.add(dns0);
        DnsEntity dns1 = new DnsEntity();
        dns1.setName("Google");
        dns1.setImage("dns_google");
        dns1.setSortId(1);
        dns1.setDnsOne("8.8.8.8");
        dns1.setDnsTwo("8.8.4.4");
        dnsEntities.add(dns1);
        DnsEntity dns2 = new DnsEntity();
        dns2.setName("Yandex");
        dns2.setImage("dns_yandex");
        dns2.setSortId(2);
        dns2.setDnsOne("77.88.8.8");
        dns2.setDnsTwo("77.88.8.1");
        dnsEntities.add(dns2);
        DnsEntity dns3 = new DnsEntity();
        dns3.setName("Cloudflare");
        dns3.setImage("dns_cloudflare");
        dns3.setSortId(3);
        dns3.setDnsOne("1.1.1.1");
        dns3.setDnsTwo("1.0.0.1");
        dnsEntities.add(dns3);
        DnsEntity dns4 = new DnsEntity();
        dns4.setName("AdGuard");
        dns4.setImage("dns_adguard");
        dns4.setSortId(4);
        dns4.setDnsOne("94.140.14.14");
        dns4.setDnsTwo("94.140.15.15");
        // dns4 is the fifth and last entry, with ordering number 4. A new entry would take 5 to
        // continue the sequence.
        dnsEntities.add(dns4);
        // The whole DNS list goes in one insert, after every pool has been written.
        database3.dnsDao().insertAll(dnsEntities);
    }
}
