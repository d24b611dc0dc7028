/*
 * Function object that picks one of several small jobs by opcode: returning an iterator, passing a
 * value through, testing for null, looking up a serializer for a class, and running fixed SQL
 * against the settings and tariffs tables. Each SQL opcode takes a SqlConnection, prepares one
 * statement, reads rows by column name, and closes the statement in a finally block so it is
 * released both on return and on error. Opcodes 10 and 11 instead take a statement that is already
 * prepared and leave closing it to the caller.
 */
package unnamed;

import com.rg.nomadvpn.model.SettingEntity;
import com.rg.nomadvpn.model.TariffEntity;

import java.util.ArrayList;

public final class QueryFunction implements ConnectionConfig {
   /**
    * Fixed at construction; an unknown opcode ends in the default branch's ClassCastException.
    */
   public final int opcode;

   public QueryFunction(int opcode) {
      this.opcode = opcode;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.opcode) {
         case 0: {
            LazySequence sequence = (LazySequence)arg;
            sequence.getClass();
            return sequence.iterator();
         }
         case 1:
            return arg;
         case 2:
            // Null test: null gives Boolean.TRUE and anything else Boolean.FALSE.
            return arg != null ? Boolean.FALSE : Boolean.TRUE;
         case 3: {
            ClassRef kClass = (ClassRef)arg;
            kClass.getClass();
            // A registered serializer wins. Otherwise a PolymorphicTypeSerializer is built only
            // when fr1.t(kClass) is true, and the result is null if it is not.
            TypeSerializer serializerOrNull = SerializerLookup.find(kClass);
            return serializerOrNull != null ? serializerOrNull : (fr1.t(kClass) ? new PolymorphicTypeSerializer(kClass) : null);
         }
         case 4: {
            ClassRef kClass = (ClassRef)arg;
            kClass.getClass();
            TypeSerializer serializerOrNull = SerializerLookup.find(kClass);
            if (serializerOrNull == null) {
               if (fr1.t(kClass)) serializerOrNull = new PolymorphicTypeSerializer(kClass);
               else serializerOrNull = null;
            }
            // Same lookup as opcode 3, but a found serializer is wrapped by
            // SharedUtils.asNullable; finding no serializer still gives null.
            return serializerOrNull != null ? SharedUtils.asNullable(serializerOrNull) : null;
         }
         case 5: {
            SqlStatement stmt = ((SqlConnection)arg).prepare("SELECT * FROM settings");
            try {
               // Columns are found by name, so the reads below do not depend on the column order
               // that SELECT * returns.
               int idIndex = StatementUtils.columnIndex(stmt, "id");
               int protocolIndex = StatementUtils.columnIndex(stmt, "protocol");
               int poolIndex = StatementUtils.columnIndex(stmt, "pool");
               int dnsIndex = StatementUtils.columnIndex(stmt, "dns");
               int adTimeIndex = StatementUtils.columnIndex(stmt, "adTime");
               int shedTimeIndex = StatementUtils.columnIndex(stmt, "sheduleTime");
               int balanserUrlIndex = StatementUtils.columnIndex(stmt, "balancerUrl");
               int remoteUrlIndex = StatementUtils.columnIndex(stmt, "remoteUrl");
               int balanserDomainIndex = StatementUtils.columnIndex(stmt, "balancerDomain");
               int authDomainIndex = StatementUtils.columnIndex(stmt, "authDomain");
               String _tmpResult;
               // An empty table gives null; when there are several rows, only the first is read.
               if (!stmt.step()) return null;
               SettingEntity _entity = new SettingEntity();
               _entity.setId(stmt.getLong(idIndex));
               // Integer columns are read as long and narrowed, which keeps only the low 32 bits:
               // 4294967297 becomes 1.
               _entity.setProtocol((int)stmt.getLong(protocolIndex));
               _entity.setPool((int)stmt.getLong(poolIndex));
               _entity.setDns((int)stmt.getLong(dnsIndex));
               _entity.setAdTime(stmt.getLong(adTimeIndex));
               _entity.setSheduleTime(stmt.getLong(shedTimeIndex));
               // Text columns are checked for SQL NULL first, so a missing value maps to null
               // instead of being read as text.
               _entity.setBalancerUrl(stmt.isNull(balanserUrlIndex) ? null : stmt.readText(balanserUrlIndex));
               _entity.setRemoteUrl(stmt.isNull(remoteUrlIndex) ? null : stmt.readText(remoteUrlIndex));
               _entity.setBalancerDomain(stmt.isNull(balanserDomainIndex) ? null : stmt.readText(balanserDomainIndex));
               if(stmt.isNull(authDomainIndex)) _tmpResult = null;
               else _tmpResult = stmt.readText(authDomainIndex);
               _entity.setAuthDomain(_tmpResult);
               return _entity;
            }finally {
               // Runs on both the early null return and the entity return.
               stmt.close();
            }
         }
         case 6: {
            SqlStatement stmt = ((SqlConnection)arg).prepare("SELECT EXISTS(SELECT * FROM settings)");
            try {
               boolean _result = false;
               boolean _tmp;
               // EXISTS yields one row holding 0 or 1; if no row comes back, the result stays
               // false.
               if(stmt.step()) {
                  int _tmp_1 = (int)stmt.getLong(0);
                  _tmp = (_tmp_1 == 0) ? false : true;
                  _result = _tmp;
               }
               return _result;
            }
            finally {
               stmt.close();
            }
         }
         case 7: {
            SqlStatement stmt = ((SqlConnection)arg).prepare("SELECT * FROM tariffs WHERE active = ?");
            try {
               // Binds 1 to the single ? (parameter indexes start at 1), so only rows with active
               // = 1 come back.
               stmt.bindLong(1, 1L);
               int _columnIndexOfId = StatementUtils.columnIndex(stmt, "id");
               int _columnIndexOfTariffId = StatementUtils.columnIndex(stmt, "tariffId");
               int _columnIndexOfName = StatementUtils.columnIndex(stmt, "name");
               int _columnIndexOfDuration = StatementUtils.columnIndex(stmt, "duration");
               int _columnIndexOfPrice = StatementUtils.columnIndex(stmt, "price");
               int _columnIndexOfImage = StatementUtils.columnIndex(stmt, "image");
               int _columnIndexOfActive = StatementUtils.columnIndex(stmt, "active");
               // Rows are appended in the order the query returns them; no match gives an empty
               // list.
               ArrayList<TariffEntity> list = new ArrayList<>();
               while(stmt.step()) {
                  final TariffEntity _item;
                  _item = new TariffEntity();
                  _item.setId(stmt.getLong(_columnIndexOfId));
                  _item.setTariffId(stmt.getLong(_columnIndexOfTariffId));
                  _item.setName(stmt.isNull(_columnIndexOfName) ? null : stmt.readText(_columnIndexOfName));
                  _item.setDuration((int)stmt.getLong(_columnIndexOfDuration));
                  _item.setPrice((int)stmt.getLong(_columnIndexOfPrice));
                  _item.setImage((int)stmt.getLong(_columnIndexOfImage));
                  final boolean _tmp;
                  final int _tmp_1;
                  _tmp_1 = (int)stmt.getLong(_columnIndexOfActive);
                  // Any non-zero stored value counts as active.
                  _tmp = _tmp_1 != 0;
                  _item.setActive(_tmp);
                  list.add(_item);
               }
               return list;
            }finally {
               stmt.close();
            }
         }
         case 8: {
            SqlStatement stmt = ((SqlConnection)arg).prepare("SELECT * FROM tariffs");
            try {
               int _columnIndexOfId = StatementUtils.columnIndex(stmt, "id");
               int _columnIndexOfTariffId = StatementUtils.columnIndex(stmt, "tariffId");
               int _columnIndexOfName = StatementUtils.columnIndex(stmt, "name");
               int _columnIndexOfDuration = StatementUtils.columnIndex(stmt, "duration");
               int _columnIndexOfPrice = StatementUtils.columnIndex(stmt, "price");
               int _columnIndexOfImage = StatementUtils.columnIndex(stmt, "image");
               int _columnIndexOfActive = StatementUtils.columnIndex(stmt, "active");
               // Same mapping as opcode 7, but over every tariff row whatever its active value.
               ArrayList<TariffEntity> list = new ArrayList<>();
               while(stmt.step()) {
                  final TariffEntity _item;
                  _item = new TariffEntity();
                  _item.setId(stmt.getLong(_columnIndexOfId));
                  _item.setTariffId(stmt.getLong(_columnIndexOfTariffId));
                  _item.setName(stmt.isNull(_columnIndexOfName) ? null : stmt.readText(_columnIndexOfName));
                  _item.setDuration((int)stmt.getLong(_columnIndexOfDuration));
                  _item.setPrice((int)stmt.getLong(_columnIndexOfPrice));
                  _item.setImage((int)stmt.getLong(_columnIndexOfImage));
                  final boolean _tmp;
                  final int _tmp_1;
                  _tmp_1 = (int)stmt.getLong(_columnIndexOfActive);
                  _tmp = (_tmp_1 != 0);
                  _item.setActive(_tmp);
                  list.add(_item);
               }
               return list;
            }finally {
               stmt.close();
            }
         }
         case 9: {
            SqlStatement stmt = ((SqlConnection)arg).prepare("DELETE FROM tariffs");
            try {
               // One step executes the delete; there is no row to read.
               stmt.step();
               return null;
            }finally {
               stmt.close();
            }
         }
         case 10: {
            SqlStatement statement = (SqlStatement)arg;
            statement.getClass();
            // Advances the caller's statement once and returns the boxed boolean; the statement
            // stays open.
            return statement.step();
         }
         case 11: {
            SqlStatement statement = (SqlStatement)arg;
            statement.getClass();
            // Collects column 0 of every remaining row as an int, narrowed the same way as above.
            var result = new GrowableList();
            while(statement.step()) result.add((int)statement.getLong(0));
            return SharedUtils.toReadOnly(result);
         }
         default:
         // A null arg fails here with NullPointerException before the ClassCastException is
         // reached.
         arg.getClass();
            throw new ClassCastException();
      }
   }
}
