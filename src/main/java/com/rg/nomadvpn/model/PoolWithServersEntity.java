package com.rg.nomadvpn.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PoolWithServersEntity {

    @Embedded
    public PoolEntity poolEntity;

    @Relation(parentColumn = "id", entityColumn = "poolId")
    public List<ServerEntity> serverEntity;

    public PoolEntity getPoolEntity() {
        return poolEntity;
    }

    public List<ServerEntity> getServerEntity() {
        return serverEntity;
    }
}
