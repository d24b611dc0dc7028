package com.rg.nomadvpn.model;

/** Gson target of the connection-model endpoint; its fields are not known. */
public class ConnectionModel {
}
