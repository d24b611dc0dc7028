/*
 * Performs one action on invoke, chosen by kind. first and second are the stored operands, and the
 * invoke argument is the connection or other per-call input. Kinds 0, 1, 6, 7, 8 and every other
 * value insert entities through a DAO's insert adapter. Kind 2 cancels a pending task, kind 3 adds
 * key and value descriptor elements, and kinds 4 and 5 work on route state. Operands are cast
 * without checks, so they must match the chosen kind.
 */
package unnamed;

import com.rg.nomadvpn.model.PoolEntity;
import com.rg.nomadvpn.model.ServerEntity;
import com.rg.nomadvpn.model.SettingEntity;
import com.rg.nomadvpn.model.TariffEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransactionAction implements ConnectionConfig {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The argument order is first, kind, second, and any kind outside 0 to 8 selects the tariff
     * insert.
     */
    public TransactionAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // On their normal path, kinds 2 to 4 return this unit value.
        VoidResult unit = VoidResult.INSTANCE;
        RouteEntry entryResult = null;
        switch (this.kind) {
            case 0: {
                // The whole list is inserted on the given connection in one call; kind 1 does the
                // same for DNS records.
                RecordDao recordDao = (RecordDao) this.first;
                List list = (List) this.second;
                DbConnection connection = (DbConnection) obj;
                ((InsertAdapter) recordDao.insertAdapter).insertAll(connection, list);
                return null;
            }
            case 1: {
                DnsDao dnsDao = (DnsDao) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                DbConnection connection = (DbConnection) obj;
                ((InsertAdapter) dnsDao.insertAdapter).insertAll(connection, arrayList);
                return null;
            }
            case 2: {
                DelayedRunner runner = (DelayedRunner) this.first;
                DelayedTask task = (DelayedTask) this.second;
                Throwable cause = (Throwable) obj;
                // Removing the task from the handler cancels a run that is still pending.
                runner.handler.removeCallbacks(task);
                return unit;
            }
            case 3: {
                ValueSerializer keySerializer = (ValueSerializer) this.first;
                ValueSerializer valueSerializer = (ValueSerializer) this.second;
                DescriptorBuilder builder = (DescriptorBuilder) obj;
                // The key element is added before the value element, so the descriptor lists them
                // in that order.
                DescriptorBuilder.addElement(builder, "key", keySerializer.getDescriptor());
                DescriptorBuilder.addElement(builder, "value", valueSerializer.getDescriptor());
                return unit;
            }
            case 4: {
                RouteNode node = (RouteNode) this.first;
                RouteController controller = ((ControllerHolder) this.second).controller;
                RouteOptionsBuilder optionsBuilder = (RouteOptionsBuilder) obj;
                OptionsBuilder builder = optionsBuilder.builder;
                // Both values are reset first, so every path, including the early returns, leaves
                // them at 0.
                builder.enterValue = 0;
                builder.exitValue = 0;
                if (node instanceof RouteGraph) {
                    int nodeMarker = RouteNode.NODE_MARKER;
                    // The loop stops as soon as an element of this sequence equals the parent of
                    // the controller's current node; in that case no target is set.
                    Iterator iterator = SequenceUtils.generate(node, new StepFunction(20)).iterator();
                    RouteNode ancestor;
                    RouteNode current;
                    do {
                        if (!iterator.hasNext()) {
                            int graphMarker = RouteGraph.GRAPH_MARKER;
                            RouteGraph graph = controller.graph;
                            // This is reached only when no element matched. The target becomes the
                            // id of the last element in the sequence built from the controller's
                            // graph, and targetSet marks it as chosen.
                            if (graph != null) {
                                Iterator graphIterator = SequenceUtils.generate(graph, new StepFunction(21)).iterator();
                                if (graphIterator.hasNext()) {
                                    Object last = graphIterator.next();
                                    while (graphIterator.hasNext()) {
                                        last = graphIterator.next();
                                    }
                                    optionsBuilder.targetId = ((RouteNode) last).identity.id;
                                    optionsBuilder.targetSet = true;
                                    return unit;
                                }
                                // An empty graph sequence, or a null graph, goes to an error
                                // helper and then returns null instead of unit.
                                SwitchDelegate.touchNoSuchElement("Sequence is empty.");
                            } else {
                                CoroutineErrors.illegalState("You must call setGraph() before calling getGraph()");
                            }
                            return null;
                        }
                        ancestor = (RouteNode) iterator.next();
                        current = controller.currentNode();
                    } while (!ObjectChecks.areEqual(ancestor, current != null ? current.parent : null));
                }
                return unit;
            }
            case 5: {
                RouteNavigator navigator = (RouteNavigator) this.first;
                NavigationExtras extras = (NavigationExtras) this.second;
                // The result is the same entry when navigation lands on its own destination, or a
                // new entry for a different target built with target.withDefaults of the entry's
                // arguments. It is null when the destination is null or navigate returns null.
                RouteEntry entry = (RouteEntry) obj;
                EntryState state = entry.state;
                RouteNode destination = entry.destination;
                if (destination == null) {
                    destination = null;
                }
                if (destination != null) {
                    RouteNode target = navigator.navigate(destination, state.getArguments(), extras);
                    if (target != null) {
                        entryResult = target.equals(destination) ? entry : navigator.getState().createEntry(target, target.withDefaults(state.getArguments()));
                    }
                }
                return entryResult;
            }
            case 6:
                // Kinds 6 and 7 insert one server or one pool and return the adapter's result for
                // that row.
                return ((InsertAdapter) ((ServerDao) this.first).serverInsertAdapter).insertAndReturnId((DbConnection) obj, (ServerEntity) this.second);
            case 7:
                return ((InsertAdapter) ((ServerDao) this.first).poolInsertAdapter).insertAndReturnId((DbConnection) obj, (PoolEntity) this.second);
            // Kind 8 inserts a single settings entity, the default inserts a tariff, and both
            // return null.
            case 8: {
                SettingDao settingDao = (SettingDao) this.first;
                SettingEntity settingEntity = (SettingEntity) this.second;
                DbConnection connection = (DbConnection) obj;
                ((InsertAdapter) settingDao.insertAdapter).insert(connection, settingEntity);
                return null;
            }
            default: {
                TariffDao tariffDao = (TariffDao) this.first;
                TariffEntity tariffEntity = (TariffEntity) this.second;
                DbConnection connection = (DbConnection) obj;
                ((InsertAdapter) tariffDao.insertAdapter).insert(connection, tariffEntity);
                return null;
            }
        }
    }
}
