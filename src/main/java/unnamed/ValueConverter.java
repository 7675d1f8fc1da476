/*
 * wrapValue walks plain Java objects recursively, turning null, strings, numbers, booleans, maps
 * and lists into value types. convertEntity does the same for proto values by their kind case. In
 * both, strings pass through FlagHolder.INSTANCE while FlagHolder.enabled is set. Both log through
 * BoxState and return null for input they cannot map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Converts plain objects and proto entities into values. */
public abstract class ValueConverter {
  /**
   * Long and Integer become doubles, so a Long above 2^53 can round; for example, 2^53 + 1 becomes
   * 2^53.
   */
  public static Value wrapValue(Object val) {
    if (val == null) {
      return Value.NULL_VALUE;
    } else if (val instanceof String) {
      String value = (String) val;
      String resolvedValue;

      if (FlagHolder.enabled) {
        resolvedValue = (String) FlagHolder.INSTANCE.apply((String) value);
      } else {
        resolvedValue = value;
      }

      return new StringValue(resolvedValue);
    } else if (val instanceof Double) {
      return new NumberValue((Double) val);
    } else if (val instanceof Long) {
      return new NumberValue(((Long) val).doubleValue());
    } else if (val instanceof Integer) {
      return new NumberValue(((Integer) val).doubleValue());
    } else if (val instanceof Boolean) {
      return new BooleanValue((Boolean) val);
    } else if (val instanceof Map) {
      ObjectValue map = new ObjectValue();
      for (Object key : ((Map) val).keySet()) {
        // The value is converted before the null-key check, so a null-keyed entry is still
        // converted and then dropped. Non-string keys are stored under their toString(), so keys 1
        // and "1" end up under the same name.
        Value value = wrapValue(((Map) val).get(key));
        if (key == null) {
          continue;
        }
        if (!(key instanceof String)) {
          key = key.toString();
        }
        map.put((String) key, value);
      }
      return map;
    } else if (val instanceof List) {
      ArrayValue array = new ArrayValue();
      for (Object item : (List) val) {
        Value value = wrapValue(item);
        // Inserting at size() appends, so the list order is kept.
        array.insertAt(array.size(), value);
      }
      return array;
    } else {
      BoxState.log("Invalid value type");
      return null;
    }
  }

  /**
   * 将 proto 数据解析成值
   *
   * @param protoValue proto 数据
   * @return 用户能用的数据类型
   */
  public static Value convertEntity(ProtoValue protoValue) {
    // A null proto gives UNSET_VALUE, unlike the NULL_VALUE that wrapValue returns for null.
    if (protoValue == null) {
      return Value.UNSET_VALUE;
    }
    // After subtracting one, 1 is string, 2 number, 3 boolean and 4 a list with a function name.
    // Any other value falls through to the log and a null result.
    switch (protoValue.getKindCase() - 1) {
      case 3: {
        if (protoValue.hasBoolValue()) {
          return new BooleanValue(protoValue.getBoolValue());
        }
        // A boolean kind with no value still gives a BooleanValue, holding null.
        return new BooleanValue(null);
      }
      case 2: {
        if (protoValue.hasNumberValue()) {
          return new NumberValue(protoValue.getNumberValue());
        }
        return new NumberValue(null);
      }
      case 1: {
        if (protoValue.hasStringValue()) {
          String resolvedValue;
          String protoString = protoValue.getStringValue();
          if (FlagHolder.enabled) {
            resolvedValue = (String) FlagHolder.INSTANCE.apply((String) protoString);
          } else {
            resolvedValue = protoString;
          }
          return new StringValue(resolvedValue);
        }
        // A string kind with no value gives UNKNOWN_VALUE, unlike the number and boolean cases.
        return Value.UNKNOWN_VALUE;
      }
      case 4: {
        List listValues = protoValue.getListValuesList();
        ArrayList valuesList = new ArrayList();
        Iterator iterator = listValues.iterator();

        while (iterator.hasNext()) {
          // Each element is converted recursively, so an unknown nested kind adds a null entry.
          valuesList.add(convertEntity((ProtoValue) iterator.next()));
        }

        String functionName = protoValue.getFunctionName();
        return new FunctionValue(functionName, valuesList);
      }
    }
    BoxState.log("Unknown type found. Cannot convert entity");
    return null;
  }

}
