/*
 * Implements one ConnectionConfig function whose behaviour is picked by kind, an integer fixed at
 * construction, and applied by invoke to target and the single argument. Branches render a
 * collection element, wrap a group, prune preference sets to today's key, map an index, complete a
 * task, describe serialization elements, run two database actions, read pools with their servers,
 * store a callback, or build a three-part descriptor. Only the two final fields carry state, so
 * one instance always runs the same branch, and any kind outside 0 to 9 falls to the default
 * branch.
 */
package unnamed;

import com.rg.nomadvpn.AppContextHolder;
import com.rg.nomadvpn.db.MyApplicationDatabase_Impl;
import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.PoolWithServersEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DispatchFunction implements ConnectionConfig {
    public final Object target;
    public final int kind;

    public DispatchFunction(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always selects the task-completion branch (kind 4); the context argument is not stored.
     */
    public DispatchFunction(final CancellableTask task, final TaskContext context) {
        this.kind = 4;
        this.target = task;
    }

    @Override
    public final Object invoke(Object throwable) {
        switch (this.kind) {
            case 0:
                // Prints the placeholder when an element is the collection itself, so rendering a
                // self-containing collection does not recurse.
                return (throwable == (BaseCollection) this.target) ? "(this Collection)" : String.valueOf(throwable);
            case 1:
                final ItemFactory factory = (ItemFactory) this.target;
                final ItemGroup group = (ItemGroup) throwable;
                // getClass() acts as a null check and throws before a GroupedItem is built from a
                // null group.
                group.getClass();
                return new GroupedItem(factory, 1, group);
            case 2:
                final DayTracker tracker = (DayTracker) this.target;
                final PrefsEditor builder = (PrefsEditor) throwable;
                final PrefKey countKey = DayTracker.COUNT_KEY;
                // Keeps only set-valued entries that contain today's day key, rewriting each kept
                // one to a one-element set of that key and removing the rest. The number kept goes
                // under COUNT_KEY. Example: A={d1, today} and B={d0} leave A={today}, drop B and
                // store a count of 1.
                final Map snapshot = builder.entries();
                final Map backing = builder.values;
                long count = 0L;
                for (final Map.Entry<Object, Set<String>> entry : ((Map<Object, Set<String>>) snapshot).entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        final PrefKey key = (PrefKey) entry.getKey();
                        final Set<String> set = entry.getValue();
                        // The day key is recomputed from the current time for each entry, not once
                        // per call.
                        final String today = tracker.dayKey(System.currentTimeMillis());
                        if (!set.contains(today)) {
                            key.getClass();
                            // The removal goes straight to the backing map rather than through
                            // put, so the editor is made mutable first.
                            builder.ensureMutable();
                            backing.remove(key);
                        } else {
                            final String[] array = {today};
                            final Set set2 = new HashSet<String>(1);
                            final String element = array[0];
                            Objects.requireNonNull((Object) element);
                            if (!set2.add((Object) element)) {
                                Checks.illegalArgument(element, "duplicate element: ");
                                return null;
                            }
                            builder.put(key, Collections.unmodifiableSet((Set<?>) set2));
                            ++count;
                        }
                    }
                }
                // With nothing kept, the count key is removed instead of storing a zero.
                if (count == 0L) {
                    countKey.getClass();
                    builder.ensureMutable();
                    backing.remove(countKey);
                }
                else {
                    builder.put(countKey, Long.valueOf(count));
                }
                return null;
            case 3:
                // Passes the argument, cast to Integer, to the mapper and returns its result.
                return ((IndexMapper) this.target).map((Integer) throwable);
            case 4:
                final CancellableTask task = (CancellableTask) this.target;
                // Completes the task with a null result; the returned marker is the same one the
                // other side-effect branches return.
                task.complete(null);
                return l33.a;
            case 5:
                final Descriptor descriptor = (Descriptor) this.target;
                final int index = (int) throwable;
                // Produces "name: descriptorName" for the element at the given index, for example
                // the element name at index 2 followed by the name of its own descriptor.
                return descriptor.elementName(index) + ": " + ((Descriptor) this.target).elementDescriptor(index).name();
            case 6:
                final PolymorphicHolder holder = (PolymorphicHolder) this.target;
                throwable.getClass();
                // Adds a "type" element and a "value" element whose descriptor name is
                // kotlinx.serialization.Polymorphic<T>, with T the holder type's display name.
                DescriptorBuilder.addElement((DescriptorBuilder)throwable, "type", BuiltinDescriptors.TYPE);
                DescriptorBuilder.addElement((DescriptorBuilder)throwable, "value", AppContextHolder.buildDescriptor("kotlinx.serialization.Polymorphic<" + holder.type.displayName() + ">", DescriptorKinds.VALUE_KIND, new Descriptor[0]));
                return l33.a;
            case 7: {
                final ServerDao dao = (ServerDao) this.target;
                final SqlConnection connection = (SqlConnection) throwable;
                final MyApplicationDatabase_Impl myApplicationDatabase_Impl = (MyApplicationDatabase_Impl) dao.database;
                // Runs two database actions on the dao's database in a fixed order, action 27
                // before action 24.
                DatabaseRunner.run(myApplicationDatabase_Impl, false, true, new DispatchAction(27));
                DatabaseRunner.run(myApplicationDatabase_Impl, false, true, new DispatchAction(24));
                return l33.a;
            }
            case 8: {
                final DelegatingHelper helper = (DelegatingHelper) this.target;
                final SqlConnection connection = (SqlConnection) throwable;
                final String s = "SELECT * FROM pools WHERE protocol = ?";
                final rl2 statement = connection.prepareStatement(s);
                try {
                    // Binds 0 to the first parameter (protocol = ?); parameter positions start at
                    // 1.
                    statement.a((int) 1, (long) 0);
                    final int idIndex = StatementUtil.columnIndexOf(statement, "id");
                    final int countryIndex = StatementUtil.columnIndexOf(statement, "country");
                    final int cityIndex = StatementUtil.columnIndexOf(statement, "city");
                    final int flagIndex = StatementUtil.columnIndexOf(statement, "flag");
                    final int bandwidthIndex = StatementUtil.columnIndexOf(statement, "bandwidth");
                    final int sortIdIndex = StatementUtil.columnIndexOf(statement, "sortId");
                    final int pingIndex = StatementUtil.columnIndexOf(statement, "ping");
                    final int loadIndex = StatementUtil.columnIndexOf(statement, "load");
                    final int protocolIndex = StatementUtil.columnIndexOf(statement, "protocol");
                    final int typeIndex = StatementUtil.columnIndexOf(statement, "type");
                    final int pingTypeIndex = StatementUtil.columnIndexOf(statement, "pingType");
                    final int visibleIndex = StatementUtil.columnIndexOf(statement, "visible");
                    final LongMap serversByPool = new LongMap();
                    // First pass: collects each distinct non-null pool id with an empty list, so
                    // the helper has one slot per pool to fill.
                    while (statement.step()) {
                        Long poolId;
                        if (statement.isNull(idIndex)) {
                            poolId = null;
                        }
                        else {
                            poolId = statement.getLong(idIndex);
                        }
                        if (poolId == null) {
                            continue;
                        }
                        // An id already present keeps its existing list, so a repeated id does not
                        // reset it.
                        if (serversByPool.indexOfId((long)poolId) >= 0) {
                            continue;
                        }
                        serversByPool.putList(new ArrayList<Object>(), (long)poolId);
                    }
                    // Rewinds the statement so the same rows can be read a second time after the
                    // server lists are loaded.
                    statement.reset();
                    helper.loadServersForPools(connection, (LongMap)serversByPool);
                    final ArrayList list = new ArrayList();
                    while (statement.step()) {
                        PoolEntity entity;
                        // A row yields a null entity only when every one of the twelve columns is
                        // null; any non-null column produces a full entity.
                        if (statement.isNull(idIndex) && statement.isNull(countryIndex) && statement.isNull(cityIndex) && statement.isNull(flagIndex) && statement.isNull(bandwidthIndex) && statement.isNull(sortIdIndex) && statement.isNull(pingIndex) && statement.isNull(loadIndex) && statement.isNull(protocolIndex) && statement.isNull(typeIndex) && statement.isNull(pingTypeIndex) && statement.isNull(visibleIndex)) {
                            entity = null;
                        }
                        else {
                            entity = new PoolEntity();
                            entity.setId(statement.getLong(idIndex));
                            String country;
                            if (statement.isNull(countryIndex)) {
                                country = null;
                            }
                            else {
                                country = statement.M(countryIndex);
                            }
                            entity.setCountry(country);
                            String city;
                            if (statement.isNull(cityIndex)) {
                                city = null;
                            }
                            else {
                                city = statement.M(cityIndex);
                            }
                            entity.setCity(city);
                            String flag;
                            if (statement.isNull(flagIndex)) {
                                flag = null;
                            }
                            else {
                                flag = statement.M(flagIndex);
                            }
                            entity.setFlag(flag);
                            // Integer columns are read as long and narrowed with a cast.
                            entity.setBandwidth((int)statement.getLong(bandwidthIndex));
                            entity.setSortId((int)statement.getLong(sortIdIndex));
                            entity.setPing((int)statement.getLong(pingIndex));
                            entity.setLoad((int)statement.getLong(loadIndex));
                            entity.setProtocol((int)statement.getLong(protocolIndex));
                            entity.setType((int)statement.getLong(typeIndex));
                            entity.setPingType((int)statement.getLong(pingTypeIndex));
                            entity.setVisible((int)statement.getLong(visibleIndex));
                        }
                        Long poolKey;
                        if (statement.isNull(idIndex)) {
                            poolKey = null;
                        }
                        else {
                            poolKey = statement.getLong(idIndex);
                        }
                        ArrayList servers;
                        // Rows with a null id get a fresh empty list instead of a lookup in the
                        // map.
                        if (poolKey != null) {
                            servers = (ArrayList)serversByPool.listFor((long)poolKey);
                        }
                        else {
                            servers = new ArrayList();
                        }
                        final PoolWithServersEntity poolWithServersEntity = new PoolWithServersEntity();
                        poolWithServersEntity.poolEntity = entity;
                        poolWithServersEntity.serverEntity = servers;
                        list.add(poolWithServersEntity);
                    }
                    return list;
                }
                finally {
                    // Closes the statement whether the method returns the list or throws.
                    statement.close();
                }
            }
            case 9:
                final ConnectionManagerHolder tv1 = (ConnectionManagerHolder) this.target;
                throwable.getClass();
                // Replaces any earlier callback on the holder with the argument, after the
                // getClass() null check.
                tv1.callback = (ConnectionCallback)throwable;
                return l33.a;
            default: {
                // Handles every kind not matched above, including negative values, by adding
                // first, second and third elements from the triple's descriptors.
                final TripleDescriptorSource triple = (TripleDescriptorSource) this.target;
                throwable.getClass();
                DescriptorBuilder.addElement((DescriptorBuilder)throwable, "first", triple.first.getDescriptor());
                DescriptorBuilder.addElement((DescriptorBuilder)throwable, "second", triple.second.getDescriptor());
                DescriptorBuilder.addElement((DescriptorBuilder)throwable, "third", triple.third.getDescriptor());
                return l33.a;
            }
        }
    }
}
