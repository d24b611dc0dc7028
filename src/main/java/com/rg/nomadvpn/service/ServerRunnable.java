/*
 * Seeds and refreshes the local database with fixed server pools, DNS providers and a default
 * settings row, and runs only while a value kept in shared preferences is below a threshold.
 * call() and callInMain() run the same chain. It checks the stored value, inserts settings if the
 * table is empty and runs the delete steps. It then rebuilds the first family of pools (protocol
 * argument 0, .ovpn files), inserts DNS entries and rebuilds the second family (protocol argument
 * 1, .txt files). Next it writes certificate and profile paths onto the stored second-family
 * servers, builds that family's combined pool from stored rows, and finally records the new value.
 * The autoList field carries entries from insertStServer to insertStAuto, so those two must run in
 * that order on the same instance. Because the stored value is written last, a throw at any
 * earlier step leaves the check true, and the whole chain runs again on the next call.
 */
package com.rg.nomadvpn.service;

import C.l_2;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.bumptech.glide.d_2;
import com.google.android.gms.internal.play_billing.I_2;
import com.rg.nomadvpn.db.MyApplicationDatabase;
import com.rg.nomadvpn.db.MyApplicationDatabase_Impl;
import com.rg.nomadvpn.db.f;
import com.rg.nomadvpn.db.g_2;
import com.rg.nomadvpn.db.j_2;
import com.rg.nomadvpn.db.k_2;
import com.rg.nomadvpn.db.n;
import com.rg.nomadvpn.model.DnsEntity;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.PoolWithServersEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.model.SettingEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import t1.m_2;
import t1.o_2;

/**
 * Implements Callable<Integer>, so it can be handed to code that runs Callables; callInMain offers
 * the same work as a plain method with no result.
 */
public class ServerRunnable implements Callable<Integer> {

    private PoolEntity Lithuania;
    /**
     * Only insertStServer fills this field, adding the same entries it gives to its country pools,
     * and only insertStAuto reads it, looking each entry up again by its balancer value. The local
     * list with the same name in insertOpenPoolServer is a separate object and never touches this
     * field. One insertStServer pass adds the 72 entries built by its loops and hand-built
     * entries, plus whatever the merged lists held when l_2.n returned them.
     */
    private ArrayList<ServerEntity> autoList = new ArrayList<>();

    /**
     * Runs k_2.b on the open-server DAO between d() and n(). s() is reached only when k_2.b
     * returns normally, and n() sits in finally so it runs whether or not k_2.b throws.
     */
    private void deleteOpenServer() {
        k_2 openServerDao = MyApplicationDatabase.j().o();
        MyApplicationDatabase roomDatabase = (MyApplicationDatabase_Impl) openServerDao.a;
        roomDatabase.d();
        try {
            k_2.b(openServerDao);
            roomDatabase.s();
        } finally {
            roomDatabase.n();
        }
    }

    /**
     * Delegates to StProfileService.clearProfile(); call() runs it before insertStProfile makes
     * new entries through insertProfile on the same service.
     */
    private void deleteStServer() {
        StProfileService.clearProfile();
    }

    /**
     * Executes the statement held in the DNS DAO's d field. Two nested finally blocks undo the
     * steps in reverse order: n() closes the d() block, then c() hands the acquired statement
     * back, even when execution throws.
     */
    private void deleteDns() {
        j_2 dnsDao = MyApplicationDatabase.j().h();
        MyApplicationDatabase roomDatabase = (MyApplicationDatabase_Impl) dnsDao.a;
        roomDatabase.c();
        o_2 deleteStatement = (g_2) dnsDao.d;
        x1.j_2 acquire = deleteStatement.a();
        try {
            // d() is entered after the statement is acquired but inside the outer try, so a throw
            // from d() itself still reaches c(acquire).
            roomDatabase.d();
            try {
                acquire.n();
                roomDatabase.s();
            } finally {
                roomDatabase.n();
            }
        } finally {
            deleteStatement.c(acquire);
        }
    }

    /**
     * Delegates to StProfileService.clearCert(); like deleteStServer it runs before
     * insertStProfile, which calls insertCert for every second-family server.
     */
    private void deleteStCertificate() {
        StProfileService.clearCert();
    }


    /**
     * Builds the first family of 23 country or city pools plus an Auto pool. Every block creates a
     * PoolEntity and fills it either with setters or through l_2.o and l_2.p. It then takes a list
     * from l_2.n or starts from an empty ArrayList, and appends ServerEntity objects made with
     * e_2.j, l_2.g and l_2.q. Nothing is written until the end, where each pool is passed with its
     * list to database.o().f, and Auto repeats every country list.
     */
    private void insertOpenPoolServer() {
        //Austria
        int portNumber = 3000;
        // Each block resets portNumber to its own base and passes portNumber + i to l_2.q, so
        // Austria's ten entries get 3001 through 3010. No two ranges in this method overlap; for
        // example, Armenia's 14001–14003 sits below Great Britain's 14101–14105.
        PoolEntity Austria = new PoolEntity();
        // Hand-written pools set country from getString and city from getResources().getString.
        // The l_2.o/l_2.p pools take the same kinds of ids: the second family's Austria gives this
        // city id 2132017352 to l_2.o and this country id 2132017424 to l_2.p.
        Austria.setCountry(d_2.a.getString(2132017424));
        Austria.setCity(d_2.a.getResources().getString(2132017352));
        Austria.setFlag("austria_flag");
        Austria.setBandwidth(200);
        // Pools that take their list from l_2.n pass 0 and a number as the last two arguments.
        // Pools that start from a new ArrayList call setProtocol(0) and setSortId themselves
        // instead. Read together, those numbers and the explicit sort ids run from 0 (Auto) to 23
        // (Novosibirsk) with no repeats: Netherlands 1, Germany 2, Austria 3, Great Britain 7.
        ArrayList<ServerEntity> AustriaList = l_2.n(
                Austria,
                0, 3
        );
        // Austria adds ten entries, with i from 1 to 10. The same i goes to e_2.j with the config
        // name and file type and to l_2.g with the host prefix and domain, so the file pieces and
        // host pieces of one entry always share one index.
        for (int i = 1; i <= 10; i++) {
            String ip = "austria";
            String domain = ".servers.example";
            String configFileName = "config_austria";
            String configFileType = ".ovpn";
            ServerEntity serverEntityAustria = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityAustria, l_2.g(i, ip, domain));
            // The second argument repeats the pool's country resource id, 2132017424 for Austria;
            // every block passes its own pool's country id here.
            l_2.q(d_2.a, 2132017424, serverEntityAustria, portNumber + i);
            AustriaList.add(serverEntityAustria);
        }

        //Germany
        portNumber = 1000;
        // Germany's base 1000 gives 1001–1010, and its l_2.n number 2 places it between
        // Netherlands (1) and Austria (3).
        PoolEntity Germany = new PoolEntity();
        Germany.setCountry(d_2.a.getString(2132017434));
        Germany.setCity(d_2.a.getResources().getString(2132017323));
        Germany.setFlag("germany_flag");
        Germany.setBandwidth(200);
        ArrayList<ServerEntity> GermanyList = l_2.n(
                Germany,
                0, 2
        );
        for (int i = 1; i <= 10; i++) {
            String ip = "germany";
            String domain = ".servers.example";
            String configFileName = "config_germany";
            String configFileType = ".ovpn";
            ServerEntity serverEntityGermany = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityGermany, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017434, serverEntityGermany, portNumber + i);
            GermanyList.add(serverEntityGermany);
        }

        //Netherlands
        portNumber = 6000;
        // Netherlands takes base 6000, so 6001–6010, and the number 1, the lowest of any country
        // in this family; only Auto's 0 is lower.
        PoolEntity Netherlands = new PoolEntity();
        Netherlands.setCountry(d_2.a.getString(2132017442));
        Netherlands.setCity(d_2.a.getResources().getString(2132017317));
        Netherlands.setFlag("netherlands_flag");
        Netherlands.setBandwidth(200);
        ArrayList<ServerEntity> NetherlandsList = l_2.n(
                Netherlands,
                0, 1
        );
        for (int i = 1; i <= 10; i++) {
            String ip = "netherlands";
            String domain = ".servers.example";
            String configFileName = "config_netherlands";
            String configFileType = ".ovpn";
            ServerEntity serverEntityNetherlands = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityNetherlands, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017442, serverEntityNetherlands, portNumber + i);
            NetherlandsList.add(serverEntityNetherlands);
        }

        //Finland
        portNumber = 4000;
        // From Finland on, most pools call l_2.o with the city id and l_2.p with the country id,
        // flag name and bandwidth. Finland passes 200 and the l_2.n number 4, and its five entries
        // get 4001–4005.
        PoolEntity Finland = new PoolEntity();
        l_2.o(d_2.a, 2132017325, Finland);
        l_2.p(d_2.a, 2132017432, Finland, "finland_flag", 200);
        ArrayList<ServerEntity> FinlandList = l_2.n(
                Finland,
                0, 4
        );
        // Austria, Germany, Netherlands, Moscow and Petersburg loop to 10. Finland, USA, France,
        // Great Britain, Sweden and Novosibirsk loop to 5, and every other pool in this method
        // loops to 3.
        for (int i = 1; i <= 5; i++) {
            String ip = "finland";
            String domain = ".servers.example";
            String configFileName = "config_finland";
            String configFileType = ".ovpn";
            ServerEntity serverEntityFinland = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityFinland, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017432, serverEntityFinland, portNumber + i);
            FinlandList.add(serverEntityFinland);
        }

        //USA
        portNumber = 7100;
        // USA's base 7100 puts its 7101–7105 just above Sweden's 7001–7005 without sharing any
        // value.
        PoolEntity USA = new PoolEntity();
        l_2.o(d_2.a, 2132017333, USA);
        l_2.p(d_2.a, 2132017450, USA, "usa_flag", 200);
        ArrayList<ServerEntity> USAList = l_2.n(
                USA,
                0, 5
        );
        for (int i = 1; i <= 5; i++) {
            String ip = "usa";
            String domain = ".servers.example";
            String configFileName = "config_usa";
            String configFileType = ".ovpn";
            ServerEntity serverEntityUSA = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityUSA, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017450, serverEntityUSA, portNumber + i);
            USAList.add(serverEntityUSA);
        }

        //France
        portNumber = 5000;
        PoolEntity France = new PoolEntity();
        France.setCountry(d_2.a.getString(2132017433));
        France.setCity(d_2.a.getResources().getString(2132017342));
        France.setFlag("france_flag");
        France.setBandwidth(200);
        ArrayList<ServerEntity> FranceList = l_2.n(
                France,
                0, 6
        );
        for (int i = 1; i <= 5; i++) {
            String ip = "france";
            String domain = ".servers.example";
            String configFileName = "config_france";
            String configFileType = ".ovpn";
            ServerEntity serverEntityFrance = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityFrance, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017433, serverEntityFrance, portNumber + i);
            FranceList.add(serverEntityFrance);
        }

        //Great Britain
        portNumber = 14100;
        PoolEntity GreatBritain = new PoolEntity();
        l_2.o(d_2.a, 2132017332, GreatBritain);
        l_2.p(d_2.a, 2132017435, GreatBritain, "greatbritain_flag", 200);
        // Great Britain is the first pool that skips l_2.n. It sets ping type 1, protocol 0 and
        // sort id 7 itself and starts from an empty list, so all five of its entries come from the
        // loop below.
        GreatBritain.setPingType(1);
        GreatBritain.setProtocol(0);
        GreatBritain.setSortId(7);
        ArrayList<ServerEntity> GreatBritainList = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String ip = "greatbritain";
            String domain = ".servers.example";
            String configFileName = "config_greatbritain";
            String configFileType = ".ovpn";
            ServerEntity serverEntityGreatBritain = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityGreatBritain, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017435, serverEntityGreatBritain, portNumber + i);
            GreatBritainList.add(serverEntityGreatBritain);
        }

        //Latvia
        portNumber = 13000;
        PoolEntity Latvia = new PoolEntity();
        l_2.o(d_2.a, 2132017344, Latvia);
        // Latvia is the first pool in this method to pass 100 as bandwidth instead of 200. Most of
        // the three-entry pools that follow do the same.
        l_2.p(d_2.a, 2132017440, Latvia, "latvia_flag", 100);
        Latvia.setPingType(1);
        Latvia.setProtocol(0);
        Latvia.setSortId(8);
        ArrayList<ServerEntity> LatviaList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "latvia";
            String domain = ".servers.example";
            String configFileName = "config_latvia";
            String configFileType = ".ovpn";
            ServerEntity serverEntityLatvia = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityLatvia, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017440, serverEntityLatvia, portNumber + i);
            LatviaList.add(serverEntityLatvia);
        }

        //Poland
        portNumber = 26000;
        PoolEntity Poland = new PoolEntity();
        l_2.o(d_2.a, 2132017355, Poland);
        l_2.p(d_2.a, 2132017444, Poland, "poland_flag", 100);
        Poland.setPingType(1);
        Poland.setProtocol(0);
        Poland.setSortId(9);
        ArrayList<ServerEntity> PolandList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "poland";
            String domain = ".servers.example";
            String configFileName = "config_poland";
            String configFileType = ".ovpn";
            ServerEntity serverEntityPoland = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityPoland, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017444, serverEntityPoland, portNumber + i);
            PolandList.add(serverEntityPoland);
        }

        //Turkey
        portNumber = 11000;
        PoolEntity Turkey = new PoolEntity();
        l_2.o(d_2.a, 2132017328, Turkey);
        l_2.p(d_2.a, 2132017449, Turkey, "turkey_flag", 100);
        Turkey.setPingType(1);
        Turkey.setProtocol(0);
        Turkey.setSortId(10);
        ArrayList<ServerEntity> TurkeyList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "turkey";
            String domain = ".servers.example";
            String configFileName = "config_turkey";
            String configFileType = ".ovpn";
            ServerEntity serverEntityTurkey = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityTurkey, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017449, serverEntityTurkey, portNumber + i);
            TurkeyList.add(serverEntityTurkey);
        }

        //Sweden
        portNumber = 7000;
        // Sweden goes back to l_2.n with the number 11, which fills the gap between the explicit
        // sort ids 10 (Turkey) and 12 (Belgium).
        PoolEntity Sweden = new PoolEntity();
        l_2.o(d_2.a, 2132017346, Sweden);
        l_2.p(d_2.a, 2132017447, Sweden, "sweden_flag", 200);
        ArrayList<ServerEntity> SwedenList = l_2.n(
                Sweden,
                0, 11
        );
        for (int i = 1; i <= 5; i++) {
            String ip = "sweden";
            String domain = ".servers.example";
            String configFileName = "config_sweden";
            String configFileType = ".ovpn";
            ServerEntity serverEntitySweden = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntitySweden, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017447, serverEntitySweden, portNumber + i);
            SwedenList.add(serverEntitySweden);
        }

        //Belgium
        portNumber = 16000;
        PoolEntity Belgium = new PoolEntity();
        l_2.o(d_2.a, 2132017319, Belgium);
        l_2.p(d_2.a, 2132017427, Belgium, "belgium_flag", 100);
        Belgium.setPingType(1);
        Belgium.setProtocol(0);
        Belgium.setSortId(12);
        ArrayList<ServerEntity> BelgiumList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "belgium";
            String domain = ".servers.example";
            String configFileName = "config_belgium";
            String configFileType = ".ovpn";
            ServerEntity serverEntityBelgium = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityBelgium, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017427, serverEntityBelgium, portNumber + i);
            BelgiumList.add(serverEntityBelgium);
        }

        //Denmark
        portNumber = 17000;
        PoolEntity Denmark = new PoolEntity();
        l_2.o(d_2.a, 2132017348, Denmark);
        l_2.p(d_2.a, 2132017430, Denmark, "denmark_flag", 100);
        Denmark.setPingType(1);
        Denmark.setProtocol(0);
        Denmark.setSortId(13);
        ArrayList<ServerEntity> DenmarkList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "denmark";
            String domain = ".servers.example";
            String configFileName = "config_denmark";
            String configFileType = ".ovpn";
            ServerEntity serverEntityDenmark = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityDenmark, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017430, serverEntityDenmark, portNumber + i);
            DenmarkList.add(serverEntityDenmark);
        }

        //Italy
        portNumber = 18000;
        PoolEntity Italy = new PoolEntity();
        l_2.o(d_2.a, 2132017335, Italy);
        l_2.p(d_2.a, 2132017437, Italy, "italy_flag", 100);
        ArrayList<ServerEntity> ItalyList = l_2.n(
                Italy,
                0, 14
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "italy";
            String domain = ".servers.example";
            String configFileName = "config_italy";
            String configFileType = ".ovpn";
            ServerEntity serverEntityItaly = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityItaly, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017437, serverEntityItaly, portNumber + i);
            ItalyList.add(serverEntityItaly);
        }

        //Norway
        portNumber = 20000;
        PoolEntity Norway = new PoolEntity();
        l_2.o(d_2.a, 2132017340, Norway);
        l_2.p(d_2.a, 2132017443, Norway, "norway_flag", 100);
        Norway.setPingType(1);
        Norway.setProtocol(0);
        Norway.setSortId(15);
        ArrayList<ServerEntity> NorwayList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "norway";
            String domain = ".servers.example";
            String configFileName = "config_norway";
            String configFileType = ".ovpn";
            ServerEntity serverEntityNorway = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityNorway, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017443, serverEntityNorway, portNumber + i);
            NorwayList.add(serverEntityNorway);
        }

        //Estonia
        portNumber = 21000;
        PoolEntity Estonia = new PoolEntity();
        l_2.o(d_2.a, 2132017347, Estonia);
        l_2.p(d_2.a, 2132017431, Estonia, "estonia_flag", 100);
        Estonia.setPingType(1);
        Estonia.setProtocol(0);
        Estonia.setSortId(16);
        ArrayList<ServerEntity> EstoniaList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "estonia";
            String domain = ".servers.example";
            String configFileName = "config_estonia";
            String configFileType = ".ovpn";
            ServerEntity serverEntityEstonia = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityEstonia, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017431, serverEntityEstonia, portNumber + i);
            EstoniaList.add(serverEntityEstonia);
        }

        //Lithuania
        portNumber = 22000;
        PoolEntity Lithuania = new PoolEntity();
        l_2.o(d_2.a, 2132017353, Lithuania);
        l_2.p(d_2.a, 2132017441, Lithuania, "lithuania_flag", 100);
        // Lithuania and Switzerland set ping type 0, while Great Britain, Latvia, Poland, Turkey,
        // Belgium, Denmark, Norway and Estonia set 1.
        Lithuania.setPingType(0);
        Lithuania.setProtocol(0);
        Lithuania.setSortId(17);
        ArrayList<ServerEntity> LithuaniaList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "lithuania";
            String domain = ".servers.example";
            String configFileName = "config_lithuania";
            String configFileType = ".ovpn";
            ServerEntity serverEntityLithuania = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityLithuania, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017441, serverEntityLithuania, portNumber + i);
            LithuaniaList.add(serverEntityLithuania);
        }

        //Switzerland
        portNumber = 24000;
        PoolEntity Switzerland = new PoolEntity();
        l_2.o(d_2.a, 2132017357, Switzerland);
        l_2.p(d_2.a, 2132017448, Switzerland, "switzerland_flag", 100);
        Switzerland.setPingType(0);
        Switzerland.setProtocol(0);
        Switzerland.setSortId(18);
        ArrayList<ServerEntity> SwitzerlandList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "switzerland";
            String domain = ".servers.example";
            String configFileName = "config_switzerland";
            String configFileType = ".ovpn";
            ServerEntity serverEntitySwitzerland = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntitySwitzerland, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017448, serverEntitySwitzerland, portNumber + i);
            SwitzerlandList.add(serverEntitySwitzerland);
        }

        //Armenia
        portNumber = 14000;
        // Armenia and Kazakhstan use hand-written setters again but still take their lists from
        // l_2.n, with 19 and 20 as the last argument.
        PoolEntity Armenia = new PoolEntity();
        Armenia.setCountry(d_2.a.getString(2132017423));
        Armenia.setCity(d_2.a.getResources().getString(2132017356));
        Armenia.setFlag("armenia_flag");
        Armenia.setBandwidth(100);
        ArrayList<ServerEntity> ArmeniaList = l_2.n(
                Armenia,
                0, 19
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "armenia";
            String domain = ".servers.example";
            String configFileName = "config_armenia";
            String configFileType = ".ovpn";
            ServerEntity serverEntityArmenia = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityArmenia, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017423, serverEntityArmenia, portNumber + i);
            ArmeniaList.add(serverEntityArmenia);
        }

        //Kazakhstan
        portNumber = 9000;
        PoolEntity Kazakhstan = new PoolEntity();
        Kazakhstan.setCountry(d_2.a.getString(2132017439));
        Kazakhstan.setCity(d_2.a.getResources().getString(2132017316));
        Kazakhstan.setFlag("kazakhstan_flag");
        Kazakhstan.setBandwidth(100);
        ArrayList<ServerEntity> KazakhstanList = l_2.n(
                Kazakhstan,
                0, 20
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "kazakhstan";
            String domain = ".servers.example";
            String configFileName = "config_kazakhstan";
            String configFileType = ".ovpn";
            ServerEntity serverEntityKazakhstan = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityKazakhstan, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017439, serverEntityKazakhstan, portNumber + i);
            KazakhstanList.add(serverEntityKazakhstan);
        }

        //Moscow
        portNumber = 10000;
        PoolEntity Moscow = new PoolEntity();
        l_2.o(d_2.a, 2132017337, Moscow);
        // Moscow, Petersburg and Novosibirsk all pass 2132017445 and russia_flag to l_2.p, and the
        // same id to l_2.q. They differ by the id given to l_2.o, by their config prefixes and by
        // their bases: 10001–10010, 10101–10110 and 10201–10205.
        l_2.p(d_2.a, 2132017445, Moscow, "russia_flag", 200);
        ArrayList<ServerEntity> MoscowList = l_2.n(
                Moscow,
                0, 21
        );
        for (int i = 1; i <= 10; i++) {
            String ip = "moscow";
            String domain = ".servers.example";
            String configFileName = "config_russiamoscow";
            String configFileType = ".ovpn";
            ServerEntity serverEntityMoscow = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityMoscow, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityMoscow, portNumber + i);
            MoscowList.add(serverEntityMoscow);
        }

        //Petersburg
        portNumber = 10100;
        PoolEntity Petersburg = new PoolEntity();
        l_2.o(d_2.a, 2132017343, Petersburg);
        l_2.p(d_2.a, 2132017445, Petersburg, "russia_flag", 200);
        // Petersburg and Novosibirsk call setVisible(0), which no other pool in this method does,
        // yet their entries still go into the Auto list below.
        Petersburg.setProtocol(0);
        Petersburg.setVisible(0);
        Petersburg.setSortId(22);
        ArrayList<ServerEntity> PetersburgList = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            String ip = "petersburg";
            String domain = ".servers.example";
            String configFileName = "config_russiapetersburg";
            String configFileType = ".ovpn";
            ServerEntity serverEntityPetersburg = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityPetersburg, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityPetersburg, portNumber + i);
            PetersburgList.add(serverEntityPetersburg);
        }

        //Novosibirsk
        portNumber = 10200;
        PoolEntity Novosibirsk = new PoolEntity();
        l_2.o(d_2.a, 2132017338, Novosibirsk);
        l_2.p(d_2.a, 2132017445, Novosibirsk, "russia_flag", 200);
        Novosibirsk.setProtocol(0);
        Novosibirsk.setVisible(0);
        Novosibirsk.setSortId(23);
        ArrayList<ServerEntity> NovosibirskList = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String ip = "novosibirsk";
            String domain = ".servers.example";
            String configFileName = "config_russianovosibirsk";
            String configFileType = ".ovpn";
            ServerEntity serverEntityNovosibirsk = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityNovosibirsk, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityNovosibirsk, portNumber + i);
            NovosibirskList.add(serverEntityNovosibirsk);
        }


        //Auto
        PoolEntity Auto = new PoolEntity();
        // Auto calls l_2.o but not l_2.p. It sets country, flag and bandwidth directly, and with
        // setProtocol(0) and setSortId(0) it takes the lowest sort id in this family.
        l_2.o(d_2.a, 2132017425, Auto);
        Auto.setCountry(d_2.a.getString(2132017318));
        Auto.setFlag("auto_flag");
        Auto.setBandwidth(200);
        Auto.setProtocol(0);
        Auto.setSortId(0);
        // This local list shadows the autoList field. It holds the same ServerEntity objects
        // already placed in the country lists: all 23 lists, in the order of the addAll calls,
        // with 116 entries coming from the loops.
        ArrayList<ServerEntity> autoList = new ArrayList<>();
        autoList.addAll(AustriaList);
        autoList.addAll(GermanyList);
        autoList.addAll(FinlandList);
        autoList.addAll(USAList);
        autoList.addAll(FranceList);
        autoList.addAll(NetherlandsList);
        autoList.addAll(GreatBritainList);
        autoList.addAll(TurkeyList);
        autoList.addAll(SwedenList);
        autoList.addAll(KazakhstanList);
        autoList.addAll(SwitzerlandList);
        autoList.addAll(BelgiumList);
        autoList.addAll(NorwayList);
        autoList.addAll(DenmarkList);
        autoList.addAll(PolandList);
        autoList.addAll(EstoniaList);
        autoList.addAll(LatviaList);
        autoList.addAll(LithuaniaList);
        autoList.addAll(ItalyList);
        autoList.addAll(MoscowList);
        autoList.addAll(NovosibirskList);
        autoList.addAll(PetersburgList);
        autoList.addAll(ArmeniaList);

        // The f calls run in a different order from the blocks above, starting with Moscow,
        // Novosibirsk and Petersburg. Auto goes last, after every country pool whose entries it
        // repeats.
        MyApplicationDatabase database = MyApplicationDatabase.j();
        database.o().f(Moscow, MoscowList);
        database.o().f(Novosibirsk, NovosibirskList);
        database.o().f(Petersburg, PetersburgList);
        database.o().f(Austria, AustriaList);
        database.o().f(Germany, GermanyList);
        database.o().f(Finland, FinlandList);
        database.o().f(USA, USAList);
        database.o().f(France, FranceList);
        database.o().f(Netherlands, NetherlandsList);
        database.o().f(GreatBritain, GreatBritainList);
        database.o().f(Latvia, LatviaList);
        database.o().f(Poland, PolandList);
        database.o().f(Turkey, TurkeyList);
        database.o().f(Sweden, SwedenList);
        database.o().f(Belgium, BelgiumList);
        database.o().f(Denmark, DenmarkList);
        database.o().f(Italy, ItalyList);
        database.o().f(Norway, NorwayList);
        database.o().f(Estonia, EstoniaList);
        database.o().f(Lithuania, LithuaniaList);
        database.o().f(Armenia, ArmeniaList);
        database.o().f(Switzerland, SwitzerlandList);
        database.o().f(Kazakhstan, KazakhstanList);
        // Auto receives the very same entity instances that were already passed with their own
        // pools. insertStAuto, by contrast, builds fresh copies from stored rows.
        database.o().f(Auto, autoList);
    }


    /**
     * Builds five DnsEntity objects, each with a name, an image name, a sort id from 0 to 4 in
     * list order and a first and second address string. The whole list then goes to the DAO's b
     * adapter in one d()/s()/n() block.
     */
    private void insertDns() {
        MyApplicationDatabase database = MyApplicationDatabase.j();
        ArrayList<DnsEntity> dnsList = new ArrayList<>();
        // dnsEntity is pointed at a new object before each provider. Reusing the old object would
        // put one instance into the list five times, carrying only the last provider's values.
        DnsEntity dnsEntity = new DnsEntity();
        dnsEntity.setName("Quad9");
        dnsEntity.setImage("dns_quadnine");
        dnsEntity.setSortId(0);
        dnsEntity.setDnsOne("9.9.9.9");
        dnsEntity.setDnsTwo("149.112.112.112");
        dnsList.add(dnsEntity);
        dnsEntity = new DnsEntity();
        dnsEntity.setName("Google");
        dnsEntity.setImage("dns_google");
        dnsEntity.setSortId(1);
        dnsEntity.setDnsOne("8.8.8.8");
        dnsEntity.setDnsTwo("8.8.4.4");
        dnsList.add(dnsEntity);
        dnsEntity = new DnsEntity();
        dnsEntity.setName("Yandex");
        dnsEntity.setImage("dns_yandex");
        dnsEntity.setSortId(2);
        dnsEntity.setDnsOne("77.88.8.8");
        dnsEntity.setDnsTwo("77.88.8.1");
        dnsList.add(dnsEntity);
        dnsEntity = new DnsEntity();
        dnsEntity.setName("Cloudflare");
        dnsEntity.setImage("dns_cloudflare");
        dnsEntity.setSortId(3);
        dnsEntity.setDnsOne("1.1.1.1");
        dnsEntity.setDnsTwo("1.0.0.1");
        dnsList.add(dnsEntity);
        dnsEntity = new DnsEntity();
        dnsEntity.setName("AdGuard");
        dnsEntity.setImage("dns_adguard");
        dnsEntity.setSortId(4);
        dnsEntity.setDnsOne("94.140.14.14");
        dnsEntity.setDnsTwo("94.140.15.15");
        dnsList.add(dnsEntity);
        j_2 dnsDao = database.h();
        MyApplicationDatabase roomDatabase = (MyApplicationDatabase_Impl) dnsDao.a;
        // c() comes before d() here, as in the other DAO calls in this class. e(dnsList) is the
        // only step in the try, so s() is reached only if the whole list was handed over without a
        // throw.
        roomDatabase.c();
        roomDatabase.d();
        try {
            ((f) dnsDao.b).e(dnsList);
            roomDatabase.s();
        } finally {
            roomDatabase.n();
        }
    }

    /**
     * Inserts one default SettingEntity only when the settings table has no rows. Stored settings
     * therefore survive every run of the chain, while DNS entries and pools are inserted afresh
     * each time.
     */
    private void insertSetting() {
        MyApplicationDatabase database = MyApplicationDatabase.j();
        n settingDao = database.t();
        boolean settingExists = false;
        // SQL EXISTS yields a single row holding 1 when the subquery finds any row and 0
        // otherwise. m_2.d gets 0 as its first argument here, matching the query's lack of ?
        // placeholders, while insertStAuto passes 1 for its single placeholder.
        m_2 query = m_2.d(0, "SELECT EXISTS(SELECT * FROM settings)");
        MyApplicationDatabase roomDatabase = (MyApplicationDatabase_Impl) settingDao.a;
        roomDatabase.c();
        Cursor cursor = I_2.D(roomDatabase, query, false);
        try {
            // Both checks guard the read. A missing row or a 0 leaves settingExists false, and
            // only a nonzero value marks the table as populated.
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                settingExists = true;
            }
        } finally {
            // The cursor is closed and query.n() is called in finally, so a throw while reading
            // still reaches both before the exception leaves the method.
            cursor.close();
            query.n();
        }
        // A fresh SettingEntity goes in with whatever values its constructor gives. The statement
        // taken from the adapter is handed back through c() in the inner finally, and s() follows
        // only after the insert and that hand-back have finished.
        if (!settingExists) {
            SettingEntity settingEntity = new SettingEntity();
            n insertDao = database.t();
            MyApplicationDatabase insertDatabase = (MyApplicationDatabase_Impl) insertDao.a;
            insertDatabase.c();
            insertDatabase.d();
            try {
                f insertAdapter = (f) insertDao.b;
                x1.j_2 statement = insertAdapter.a();
                try {
                    insertAdapter.d(statement, settingEntity);
                    statement.m();
                } finally {
                    insertAdapter.c(statement);
                }
                insertDatabase.s();
            } finally {
                insertDatabase.n();
            }
        }
    }

    /**
     * Builds the second family of 24 pools. Each takes its list from l_2.n(pool, 1, number) or,
     * for six pools, sets protocol 1, visible 0 and a sort id itself, and fills it with entries
     * whose file names start with st_ and end in .txt. Bases start at 30000. Fourteen of the lists
     * are merged into the autoList field, and all 24 pools are written with database.o().f at the
     * end.
     */
    private void insertStServer() {
        //Austria
        int portNumber = 30300;
        // 30300 plus i gives Austria 30301–30303. The other bases in this method are spaced so
        // that no two ranges overlap: Moscow 30001–30008, Petersburg 30101–30108, Novosibirsk
        // 30201–30205.
        PoolEntity Austria = new PoolEntity();
        l_2.o(d_2.a, 2132017352, Austria);
        l_2.p(d_2.a, 2132017424, Austria, "austria_flag", 200);
        // Here the second argument to l_2.n is 1, matching the setProtocol(1) of the hand-set
        // pools below. The last arguments plus those pools' sort ids cover 1 through 24 once each
        // (Netherlands 1, Austria 7), and insertStAuto uses 0 for its pool.
        ArrayList<ServerEntity> AustriaList = l_2.n(
                Austria,
                1, 7
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "staustria";
            String domain = ".servers.example";
            String configFileName = "st_austria";
            String configFileType = ".txt";
            ServerEntity serverEntityAustria = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityAustria, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017424, serverEntityAustria, portNumber + i);
            AustriaList.add(serverEntityAustria);
        }
        //Germany
        portNumber = 30400;
        PoolEntity Germany = new PoolEntity();
        l_2.o(d_2.a, 2132017323, Germany);
        l_2.p(d_2.a, 2132017434, Germany, "germany_flag", 200);
        ArrayList<ServerEntity> GermanyList = l_2.n(
                Germany,
                1, 4
        );
        for (int i = 1; i <= 10; i++) {
            String ip = "stgermany";
            String domain = ".servers.example";
            String configFileName = "st_germany";
            String configFileType = ".txt";
            ServerEntity serverEntityGermany = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityGermany, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017434, serverEntityGermany, portNumber + i);
            GermanyList.add(serverEntityGermany);
        }

        //Netherlands
        portNumber = 30500;
        PoolEntity Netherlands = new PoolEntity();
        l_2.o(d_2.a, 2132017317, Netherlands);
        l_2.p(d_2.a, 2132017442, Netherlands, "netherlands_flag", 200);
        ArrayList<ServerEntity> NetherlandsList = l_2.n(
                Netherlands,
                1, 1
        );
        // Netherlands gets one hand-built entry instead of a loop. portNumber becomes 30501, the
        // value a loop's first pass would give, and ip and file are set directly rather than
        // through l_2.g and e_2.j.
        portNumber = portNumber + 1;
        ServerEntity serverEntityNetherlandsOne = new ServerEntity();
        serverEntityNetherlandsOne.setIp("stnetherlands1.servers.example");
        serverEntityNetherlandsOne.setFile("st_netherlands1.txt");
        l_2.q(d_2.a, 2132017442, serverEntityNetherlandsOne, portNumber);
        NetherlandsList.add(serverEntityNetherlandsOne);

        //USA
        portNumber = 30600;
        PoolEntity USA = new PoolEntity();
        l_2.o(d_2.a, 2132017333, USA);
        l_2.p(d_2.a, 2132017450, USA, "usa_flag", 200);
        ArrayList<ServerEntity> USAlist = l_2.n(
                USA,
                1, 8
        );
        for (int i = 1; i <= 5; i++) {
            String ip = "stusa";
            String domain = ".servers.example";
            String configFileName = "st_usa";
            String configFileType = ".txt";
            ServerEntity serverEntityUSA = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityUSA, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017450, serverEntityUSA, portNumber + i);
            USAlist.add(serverEntityUSA);
        }


        //Finland
        portNumber = 30700;
        PoolEntity Finland = new PoolEntity();
        l_2.o(d_2.a, 2132017325, Finland);
        l_2.p(d_2.a, 2132017432, Finland, "finland_flag", 200);
        ArrayList<ServerEntity> FinlandList = l_2.n(
                Finland,
                1, 2
        );
        for (int i = 1; i <= 5; i++) {
            String ip = "stfinland";
            String domain = ".servers.example";
            String configFileName = "st_finland";
            String configFileType = ".txt";
            ServerEntity serverEntityFinland = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityFinland, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017432, serverEntityFinland, portNumber + i);
            FinlandList.add(serverEntityFinland);
        }


        //France
        portNumber = 30800;
        PoolEntity France = new PoolEntity();
        l_2.o(d_2.a, 2132017342, France);
        l_2.p(d_2.a, 2132017433, France, "france_flag", 200);
        ArrayList<ServerEntity> Francelist = l_2.n(
                France,
                1, 5
        );
        // France, Sweden and Great Britain loop to 6 here, one more than in the first family.
        // Germany keeps 10, while Austria drops from 10 to 3.
        for (int i = 1; i <= 6; i++) {
            String ip = "stfrance";
            String domain = ".servers.example";
            String configFileName = "st_france";
            String configFileType = ".txt";
            ServerEntity serverEntityFrance = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityFrance, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017433, serverEntityFrance, portNumber + i);
            Francelist.add(serverEntityFrance);
        }

        //Sweden
        portNumber = 30900;
        PoolEntity Sweden = new PoolEntity();
        l_2.o(d_2.a, 2132017346, Sweden);
        l_2.p(d_2.a, 2132017447, Sweden, "sweden_flag", 200);
        ArrayList<ServerEntity> Swedenlist = l_2.n(
                Sweden,
                1, 3
        );
        for (int i = 1; i <= 6; i++) {
            String ip = "stsweden";
            String domain = ".servers.example";
            String configFileName = "st_sweden";
            String configFileType = ".txt";
            ServerEntity serverEntitySweden = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntitySweden, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017447, serverEntitySweden, portNumber + i);
            Swedenlist.add(serverEntitySweden);
        }

        //Poland
        portNumber = 32000;
        PoolEntity Poland = new PoolEntity();
        l_2.o(d_2.a, 2132017355, Poland);
        l_2.p(d_2.a, 2132017444, Poland, "poland_flag", 200);
        ArrayList<ServerEntity> Polandlist = l_2.n(
                Poland,
                1, 15
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stpoland";
            String domain = ".servers.example";
            String configFileName = "st_poland";
            String configFileType = ".txt";
            ServerEntity serverEntityPoland = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityPoland, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017444, serverEntityPoland, portNumber + i);
            Polandlist.add(serverEntityPoland);
        }

        //Lithuania
        portNumber = 33000;
        PoolEntity Lithuania = new PoolEntity();
        l_2.o(d_2.a, 2132017353, Lithuania);
        l_2.p(d_2.a, 2132017441, Lithuania, "lithuania_flag", 200);
        ArrayList<ServerEntity> Lithuanialist = l_2.n(
                Lithuania,
                1, 9
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stlithuania";
            String domain = ".servers.example";
            String configFileName = "st_lithuania";
            String configFileType = ".txt";
            ServerEntity serverEntityLithuania = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityLithuania, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017441, serverEntityLithuania, portNumber + i);
            Lithuanialist.add(serverEntityLithuania);
        }

        //Estonia
        portNumber = 34000;
        PoolEntity Estonia = new PoolEntity();
        l_2.o(d_2.a, 2132017347, Estonia);
        l_2.p(d_2.a, 2132017431, Estonia, "estonia_flag", 200);
        ArrayList<ServerEntity> Estonialist = l_2.n(
                Estonia,
                1, 10
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stestonia";
            String domain = ".servers.example";
            String configFileName = "st_estonia";
            String configFileType = ".txt";
            ServerEntity serverEntityEstonia = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityEstonia, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017431, serverEntityEstonia, portNumber + i);
            Estonialist.add(serverEntityEstonia);
        }

        //Switzerland
        portNumber = 35000;
        PoolEntity Switzerland = new PoolEntity();
        l_2.o(d_2.a, 2132017357, Switzerland);
        l_2.p(d_2.a, 2132017448, Switzerland, "switzerland_flag", 200);
        ArrayList<ServerEntity> SwitzerlandList = l_2.n(
                Switzerland,
                1, 11
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stswitzerland";
            String domain = ".servers.example";
            String configFileName = "st_switzerland";
            String configFileType = ".txt";
            ServerEntity serverEntitySwitzerland = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntitySwitzerland, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017448, serverEntitySwitzerland, portNumber + i);
            SwitzerlandList.add(serverEntitySwitzerland);
        }

        //Belgium
        portNumber = 37000;
        PoolEntity Belgium = new PoolEntity();
        l_2.o(d_2.a, 2132017319, Belgium);
        l_2.p(d_2.a, 2132017427, Belgium, "belgium_flag", 200);
        ArrayList<ServerEntity> BelgiumList = l_2.n(
                Belgium,
                1, 12
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stbelgium";
            String domain = ".servers.example";
            String configFileName = "st_belgium";
            String configFileType = ".txt";
            ServerEntity serverEntityBelgium = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityBelgium, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017427, serverEntityBelgium, portNumber + i);
            BelgiumList.add(serverEntityBelgium);
        }

        //Turkey
        portNumber = 38000;
        PoolEntity Turkey = new PoolEntity();
        l_2.o(d_2.a, 2132017327, Turkey);
        l_2.p(d_2.a, 2132017449, Turkey, "turkey_flag", 200);
        ArrayList<ServerEntity> TurkeyList = l_2.n(
                Turkey,
                1, 13
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stturkey";
            String domain = ".servers.example";
            String configFileName = "st_turkey";
            String configFileType = ".txt";
            ServerEntity serverEntityTurkey = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityTurkey, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017449, serverEntityTurkey, portNumber + i);
            TurkeyList.add(serverEntityTurkey);
        }

        //Armenia
        portNumber = 36000;
        PoolEntity Armenia = new PoolEntity();
        l_2.o(d_2.a, 2132017356, Armenia);
        l_2.p(d_2.a, 2132017423, Armenia, "armenia_flag", 200);
        ArrayList<ServerEntity> ArmeniaList = l_2.n(
                Armenia,
                1, 14
        );
        // Armenia also gets a single hand-built entry, set up like the Netherlands one, and 36000
        // + 1 gives 36001.
        portNumber = portNumber + 1;
        ServerEntity serverEntityArminiaOne = new ServerEntity();
        serverEntityArminiaOne.setIp("starmenia1.servers.example");
        serverEntityArminiaOne.setFile("st_armenia1.txt");
        l_2.q(d_2.a, 2132017423, serverEntityArminiaOne, portNumber);
        ArmeniaList.add(serverEntityArminiaOne);

        //GreatBritain
        portNumber = 31100;
        PoolEntity GreatBritain = new PoolEntity();
        l_2.o(d_2.a, 2132017332, GreatBritain);
        l_2.p(d_2.a, 2132017435, GreatBritain, "greatbritain_flag", 200);
        ArrayList<ServerEntity> GreatBritainList = l_2.n(
                GreatBritain,
                1, 6
        );
        for (int i = 1; i <= 6; i++) {
            String ip = "stgreatbritain";
            String domain = ".servers.example";
            String configFileName = "st_greatbritain";
            String configFileType = ".txt";
            ServerEntity serverEntityGreatBritain = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityGreatBritain, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017435, serverEntityGreatBritain, portNumber + i);
            GreatBritainList.add(serverEntityGreatBritain);
        }

        //Hongkong
        portNumber = 32100;
        // Hongkong appears only in this family. It passes bandwidth 100 and the number 16, and its
        // entries get 32101–32103.
        PoolEntity Hongkong = new PoolEntity();
        l_2.o(d_2.a, 2132017326, Hongkong);
        l_2.p(d_2.a, 2132017429, Hongkong, "hongkong_flag", 100);
        ArrayList<ServerEntity> HongkongList = l_2.n(
                Hongkong,
                1, 16
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "sthongkong";
            String domain = ".servers.example";
            String configFileName = "st_hongkong";
            String configFileType = ".txt";
            ServerEntity serverEntityHongkong = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityHongkong, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017429, serverEntityHongkong, portNumber + i);
            HongkongList.add(serverEntityHongkong);
        }


        //Kazakhstan
        portNumber = 31200;
        PoolEntity Kazakhstan = new PoolEntity();
        l_2.o(d_2.a, 2132017316, Kazakhstan);
        l_2.p(d_2.a, 2132017439, Kazakhstan, "kazakhstan_flag", 100);
        ArrayList<ServerEntity> KazakhstanList = l_2.n(
                Kazakhstan,
                1, 17
        );
        for (int i = 1; i <= 3; i++) {
            String ip = "stkazakhstan";
            String domain = ".servers.example";
            String configFileName = "st_kazakhstan";
            String configFileType = ".txt";
            ServerEntity serverEntityKazakhstan = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityKazakhstan, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017439, serverEntityKazakhstan, portNumber + i);
            KazakhstanList.add(serverEntityKazakhstan);
        }

        //Moscow
        portNumber = 30000;
        // Moscow is the lowest base in this family: 30000 + i over eight passes gives 30001–30008,
        // and its l_2.n number is 18.
        PoolEntity Moscow = new PoolEntity();
        l_2.o(d_2.a, 2132017337, Moscow);
        l_2.p(d_2.a, 2132017445, Moscow, "russia_flag", 200);
        ArrayList<ServerEntity> MoscowList = l_2.n(
                Moscow,
                1, 18
        );
        for (int i = 1; i <= 8; i++) {
            String ip = "stmoscow";
            String domain = ".servers.example";
            String configFileName = "st_russiamoscow";
            String configFileType = ".txt";
            ServerEntity serverEntityMoscow = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityMoscow, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityMoscow, portNumber + i);
            MoscowList.add(serverEntityMoscow);
        }

        //Petersburg
        portNumber = 30100;
        PoolEntity Petersburg = new PoolEntity();
        l_2.o(d_2.a, 2132017343, Petersburg);
        l_2.p(d_2.a, 2132017445, Petersburg, "russia_flag", 200);
        // The six city pools after Moscow (Petersburg, Novosibirsk, Kazan, Ekaterinburg, Kemerovo,
        // Vladivostok) set protocol 1, visible 0 and sort ids 19 to 24 themselves, and start from
        // empty lists. All of them share the country id 2132017445 and russia_flag with Moscow.
        Petersburg.setProtocol(1);
        Petersburg.setVisible(0);
        Petersburg.setSortId(19);
        ArrayList<ServerEntity> PetersburgList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            String ip = "stpetersburg";
            String domain = ".servers.example";
            String configFileName = "st_russiapetersburg";
            String configFileType = ".txt";
            ServerEntity serverEntityPetersburg = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityPetersburg, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityPetersburg, portNumber + i);
            PetersburgList.add(serverEntityPetersburg);
        }

        //Novosibirsk
        portNumber = 30200;
        PoolEntity Novosibirsk = new PoolEntity();
        l_2.o(d_2.a, 2132017338, Novosibirsk);
        l_2.p(d_2.a, 2132017445, Novosibirsk, "russia_flag", 200);
        Novosibirsk.setProtocol(1);
        Novosibirsk.setVisible(0);
        Novosibirsk.setSortId(20);
        ArrayList<ServerEntity> NovosibirskList = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            String ip = "stnovosibirsk";
            String domain = ".servers.example";
            String configFileName = "st_russianovosibirsk";
            String configFileType = ".txt";
            ServerEntity serverEntityNovosibirsk = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityNovosibirsk, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityNovosibirsk, portNumber + i);
            NovosibirskList.add(serverEntityNovosibirsk);
        }

        //Kazan
        portNumber = 31300;
        PoolEntity Kazan = new PoolEntity();
        l_2.o(d_2.a, 2132017329, Kazan);
        l_2.p(d_2.a, 2132017445, Kazan, "russia_flag", 200);
        Kazan.setProtocol(1);
        Kazan.setVisible(0);
        Kazan.setSortId(21);
        ArrayList<ServerEntity> KazanList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "stkazan";
            String domain = ".servers.example";
            String configFileName = "st_russiakazan";
            String configFileType = ".txt";
            ServerEntity serverEntityKazan = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityKazan, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityKazan, portNumber + i);
            KazanList.add(serverEntityKazan);
        }

        //Ekaterinburg
        portNumber = 31400;
        PoolEntity Ekaterinburg = new PoolEntity();
        l_2.o(d_2.a, 2132017322, Ekaterinburg);
        l_2.p(d_2.a, 2132017445, Ekaterinburg, "russia_flag", 200);
        Ekaterinburg.setProtocol(1);
        Ekaterinburg.setVisible(0);
        Ekaterinburg.setSortId(22);
        ArrayList<ServerEntity> EkaterinburgList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "stekaterinburg";
            String domain = ".servers.example";
            String configFileName = "st_russiaekaterinburg";
            String configFileType = ".txt";
            ServerEntity serverEntityEkaterinburg = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityEkaterinburg, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityEkaterinburg, portNumber + i);
            EkaterinburgList.add(serverEntityEkaterinburg);
        }

        //Kemerovo
        portNumber = 32300;
        PoolEntity Kemerovo = new PoolEntity();
        l_2.o(d_2.a, 2132017330, Kemerovo);
        l_2.p(d_2.a, 2132017445, Kemerovo, "russia_flag", 200);
        Kemerovo.setProtocol(1);
        Kemerovo.setVisible(0);
        Kemerovo.setSortId(23);
        ArrayList<ServerEntity> KemerovoList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "stkemerovo";
            String domain = ".servers.example";
            String configFileName = "st_russiakemerovo";
            String configFileType = ".txt";
            ServerEntity serverEntityKemerovo = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityKemerovo, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityKemerovo, portNumber + i);
            KemerovoList.add(serverEntityKemerovo);
        }

        //Vladivostok
        portNumber = 31500;
        PoolEntity Vladivostok = new PoolEntity();
        l_2.o(d_2.a, 2132017354, Vladivostok);
        l_2.p(d_2.a, 2132017445, Vladivostok, "russia_flag", 200);
        Vladivostok.setProtocol(1);
        Vladivostok.setVisible(0);
        Vladivostok.setSortId(24);
        ArrayList<ServerEntity> VladivostokList = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            String ip = "stvladivostok";
            String domain = ".servers.example";
            String configFileName = "st_russiavladivostok";
            String configFileType = ".txt";
            ServerEntity serverEntityVladivostok = new ServerEntity();
            e_2.j(configFileName, i, configFileType, serverEntityVladivostok, l_2.g(i, ip, domain));
            l_2.q(d_2.a, 2132017445, serverEntityVladivostok, portNumber + i);
            VladivostokList.add(serverEntityVladivostok);

        }

        // Only these fourteen lists feed the autoList field, and through it insertStAuto. Poland,
        // Lithuania, Estonia, Switzerland, Belgium, Turkey, Armenia, Hongkong, Kazan and Kemerovo
        // are stored as pools but left out. The loops and hand-built entries behind these lists
        // add 72 entries: for example, Germany 10, Moscow and Petersburg 8 each, and Netherlands
        // 1.
        autoList.addAll(AustriaList);
        autoList.addAll(GermanyList);
        autoList.addAll(NetherlandsList);
        autoList.addAll(Swedenlist);
        autoList.addAll(USAlist);
        autoList.addAll(GreatBritainList);
        autoList.addAll(FinlandList);
        autoList.addAll(KazakhstanList);
        autoList.addAll(Francelist);
        autoList.addAll(MoscowList);
        autoList.addAll(PetersburgList);
        autoList.addAll(NovosibirskList);
        autoList.addAll(EkaterinburgList);
        autoList.addAll(VladivostokList);

        // Unlike the first family, no combined pool is written here; insertStAuto builds it later
        // from stored rows.
        MyApplicationDatabase database = MyApplicationDatabase.j();
        database.o().f(Austria, AustriaList);
        database.o().f(Germany, GermanyList);
        database.o().f(Netherlands, NetherlandsList);
        database.o().f(USA, USAlist);
        database.o().f(Finland, FinlandList);
        database.o().f(France, Francelist);
        database.o().f(Sweden, Swedenlist);
        database.o().f(Kazakhstan, KazakhstanList);
        database.o().f(GreatBritain, GreatBritainList);
        database.o().f(Poland, Polandlist);
        database.o().f(Lithuania, Lithuanialist);
        database.o().f(Estonia, Estonialist);
        database.o().f(Switzerland, SwitzerlandList);
        database.o().f(Belgium, BelgiumList);
        database.o().f(Armenia, ArmeniaList);
        database.o().f(Turkey, TurkeyList);
        database.o().f(Hongkong, HongkongList);
        database.o().f(Moscow, MoscowList);
        database.o().f(Petersburg, PetersburgList);
        database.o().f(Novosibirsk, NovosibirskList);
        database.o().f(Ekaterinburg, EkaterinburgList);
        database.o().f(Kemerovo, KemerovoList);
        database.o().f(Vladivostok, VladivostokList);
        database.o().f(Kazan, KazanList);
    }

    /**
     * Writes 337 under versionserver_value in the versionserver_name preferences, opened with mode
     * 0. apply() updates the in-memory copy at once and writes to disk in the background, so a
     * later isUpdateServer in the same process already sees 337.
     */
    private void updateServerVersion() {
        SharedPreferences.Editor editor = d_2.a
                .getSharedPreferences("versionserver_name", 0).
                edit();
        editor.putInt("versionserver_value", 337);
        editor.apply();
    }

    private boolean isUpdateServer() {
        int versionServerValue = d_2.a
                .getSharedPreferences("versionserver_name", 0).
                getInt("versionserver_value", 0);
        // A missing key reads as the default 0, so the first run seeds. A stored 336 gives 336 <
        // 337 and seeds again, while 337 stops it. The threshold here and the value written by
        // updateServerVersion have to move together; if the written value stayed below the
        // threshold, the chain would rerun on every call.
        return versionServerValue < 337;

    }

    /**
     * Takes each PoolWithServersEntity returned by database.p().c(1). For each of its servers it
     * makes a certificate through StProfileService from the server's file name, then a profile
     * that takes that certificate path, and writes both paths onto the server's row by id. Servers
     * are read back from the database rather than from the in-memory lists, so only rows stored
     * before this call are seen.
     */
    private void insertStProfile() {
        MyApplicationDatabase database = MyApplicationDatabase.j();
        Iterator iterator = database.p().c(1).iterator();
        while (iterator.hasNext()) {
            PoolWithServersEntity poolWithServersEntity = (PoolWithServersEntity) iterator.next();
            for (ServerEntity serverEntity : poolWithServersEntity.getServerEntity()) {
                // insertCert runs before insertProfile because the profile call takes the
                // certificate path; the bindings below have a branch for a null result from
                // either.
                String certPath = StProfileService.insertCert(serverEntity.getFile());
                String profilePath = StProfileService.insertProfile(serverEntity, certPath);

                // Store the certificate of the server
                com.rg.nomadvpn.db.m_2 certDao = database.r();
                // The stored row's id is bound as parameter 2 of the DAO's c statement, with the
                // path as parameter 1, so the id read from the database picks the row that
                // receives the path.
                long certServerId = serverEntity.getId();
                MyApplicationDatabase certDatabase = (MyApplicationDatabase_Impl) certDao.a;
                certDatabase.c();
                o_2 certUpdate = (g_2) certDao.c;
                x1.j_2 certStatement = certUpdate.a();
                // A null certPath takes the f(1) branch instead of a(1, certPath). All bindings
                // happen before d(), and the outer finally hands the statement back through c()
                // whether or not execution throws.
                if (certPath == null) {
                    certStatement.f(1);
                } else {
                    certStatement.a(1, certPath);
                }
                certStatement.c(2, certServerId);
                try {
                    certDatabase.d();
                    try {
                        certStatement.n();
                        certDatabase.s();
                    } finally {
                        certDatabase.n();
                    }
                } finally {
                    certUpdate.c(certStatement);
                }

                // Store the profile of the server
                com.rg.nomadvpn.db.m_2 profileDao = database.r();
                // The profile write repeats the certificate pattern with the DAO's d statement and
                // profilePath, in its own d()/s()/n() block, so each server costs two separate
                // blocks.
                long profileServerId = serverEntity.getId();
                MyApplicationDatabase profileDatabase = (MyApplicationDatabase_Impl) profileDao.a;
                profileDatabase.c();
                o_2 profileUpdate = (g_2) profileDao.d;
                x1.j_2 profileStatement = profileUpdate.a();
                if (profilePath == null) {
                    profileStatement.f(1);
                } else {
                    profileStatement.a(1, profilePath);
                }
                profileStatement.c(2, profileServerId);
                try {
                    profileDatabase.d();
                    try {
                        profileStatement.n();
                        profileDatabase.s();
                    } finally {
                        profileDatabase.n();
                    }
                } finally {
                    profileUpdate.c(profileStatement);
                }
            }
        }
    }

    /**
     * Builds the second family's combined pool. For each entry in the autoList field it queries
     * servers by that entry's balancer value. It copies the first matching row's ip, file,
     * country, balancer, cert and profile into a new ServerEntity, and writes the pool with all
     * copies through database.o().f. Because it runs after insertStProfile, the copied cert and
     * profile are whatever that method wrote to those rows.
     */
    private void insertStAuto() {
        MyApplicationDatabase database = MyApplicationDatabase.j();
        PoolEntity autoServer = new PoolEntity();
        // The setup matches the first family's Auto pool, but l_2.n receives 1 and 0: the 1 used
        // throughout this family and the lowest sort number.
        l_2.o(d_2.a, 2132017425, autoServer);
        autoServer.setCountry(d_2.a.getString(2132017318));
        autoServer.setFlag("auto_flag");
        autoServer.setBandwidth(200);
        ArrayList<ServerEntity> hackServer = l_2.n(
                autoServer,
                1, 0
        );
        // Copy every stored server of the auto list, looked up by its balancer
        for (ServerEntity server : autoList) {
            com.rg.nomadvpn.db.m_2 serverDao = database.r();
            int balancer = server.getBalancer();
            // The query has one placeholder, so m_2.d gets 1 and c(1, balancer) binds it. A new
            // query is built and finished with n() for every entry, so the 72 loop-built entries
            // mean 72 queries.
            m_2 query = m_2.d(1, "SELECT * FROM servers WHERE balancer = ?");
            query.c(1, balancer);
            MyApplicationDatabase serverDatabase = (MyApplicationDatabase_Impl) serverDao.a;
            serverDatabase.c();
            Cursor cursor = I_2.D(serverDatabase, query, false);
            ServerEntity fullserverEntity;
            try {
                // Each column position comes from d_2.p given the cursor and a column name, not
                // from a fixed index, so the reads below follow those names whatever the order of
                // SELECT *.
                int idIndex = d_2.p(cursor, "id");
                int fileIndex = d_2.p(cursor, "file");
                int countryIndex = d_2.p(cursor, "country");
                int ipIndex = d_2.p(cursor, "ip");
                int balancerIndex = d_2.p(cursor, "balancer");
                int trafficIndex = d_2.p(cursor, "traffic");
                int certIndex = d_2.p(cursor, "cert");
                int profileIndex = d_2.p(cursor, "profile");
                int poolIdIndex = d_2.p(cursor, "poolId");
                fullserverEntity = null;
                // Only the first row is read, so when several rows share the balancer value, the
                // rest are ignored. Nullable text columns are checked with isNull first, and
                // numeric columns are read directly.
                if (cursor.moveToFirst()) {
                    fullserverEntity = new ServerEntity();
                    fullserverEntity.setId(cursor.getLong(idIndex));
                    fullserverEntity.setFile(cursor.isNull(fileIndex) ? null : cursor.getString(fileIndex));
                    fullserverEntity.setCountry(cursor.isNull(countryIndex) ? null : cursor.getString(countryIndex));
                    fullserverEntity.setIp(cursor.isNull(ipIndex) ? null : cursor.getString(ipIndex));
                    fullserverEntity.setBalancer(cursor.getInt(balancerIndex));
                    fullserverEntity.setTraffic(cursor.getInt(trafficIndex));
                    fullserverEntity.setCert(cursor.isNull(certIndex) ? null : cursor.getString(certIndex));
                    fullserverEntity.setProfile(cursor.isNull(profileIndex) ? null : cursor.getString(profileIndex));
                    fullserverEntity.setPoolId(cursor.getLong(poolIdIndex));
                }
            } finally {
                cursor.close();
                query.n();
            }
            // Only six fields are copied. id, traffic and poolId are read but stay as a new
            // ServerEntity has them, so the copy does not carry the stored row's id or pool id.
            ServerEntity serverEntity = new ServerEntity();

            serverEntity.setIp(fullserverEntity.getIp());
            serverEntity.setFile(fullserverEntity.getFile());
            serverEntity.setCountry(fullserverEntity.getCountry());
            serverEntity.setBalancer(fullserverEntity.getBalancer());
            serverEntity.setCert(fullserverEntity.getCert());
            serverEntity.setProfile(fullserverEntity.getProfile());

            hackServer.add(serverEntity);
        }
        // The pool and all copies go through one f call after the loop, so a throw during any
        // lookup means this pool is not written at all.
        database.o().f(autoServer, hackServer);
    }

    /**
     * Runs the whole chain once when isUpdateServer is true, and returns null in both cases.
     */
    @Override
    public Integer call() {
        // Order matters here. insertStServer stores the rows that insertStProfile reads back and
        // fills the field that insertStAuto walks. insertStProfile must come before insertStAuto
        // so the copies pick up cert and profile paths. updateServerVersion comes last so a
        // failure leaves the check true.
        if (isUpdateServer()) {
            insertSetting();
            deleteDns();
            deleteOpenServer();
            deleteStServer();
            deleteStCertificate();
            insertOpenPoolServer();
            insertDns();
            insertStServer();
            insertStProfile();
            insertStAuto();
            updateServerVersion();
        }
        // The Integer result is always null, so callers learn nothing from it about whether the
        // chain ran.
        return null;
    }

    /**
     * Runs the same sequence as call() without a result. Neither method calls the other, so any
     * change to the steps or their order has to be made in both.
     */
    public void callInMain() {
        if (isUpdateServer()) {
            insertSetting();
            deleteDns();
            deleteOpenServer();
            deleteStServer();
            deleteStCertificate();
            insertOpenPoolServer();
            insertDns();
            insertStServer();
            insertStProfile();
            insertStAuto();
            updateServerVersion();
        }
    }
}
