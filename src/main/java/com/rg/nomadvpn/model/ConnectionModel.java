package com.rg.nomadvpn.model;

/** Gson target of the connection-model endpoint. */
public class ConnectionModel {
}
