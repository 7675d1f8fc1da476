/*
 * Implements a script-language array as a sparse map from integer index to value, with named
 * properties kept in a separate map. The length is one past the highest stored index, and any
 * missing index below it reads as UNDEFINED. invokeMethod dispatches the built-in array methods by
 * name. Their arguments arrive as unevaluated expressions, which each case evaluates through the
 * interpreter in the given context, and failures are raised through CoroutineErrors. Every
 * operation builds on setElement, getElement, removeElement and length2, so the index limits and
 * hole handling in those methods apply everywhere.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class ScriptArray implements Iterable<JsValue>, JsValue, HostObject {
    /**
     * Sparse storage keyed by Integer index, kept in ascending order. An absent key is a hole. The
     * highest key fixes the length, so removing that key shortens the array.
     */
    public final TreeMap elements = new TreeMap();

    /**
     * Named properties, keyed by name. getProperty answers "length" from the elements instead of
     * from this map.
     */
    public final TreeMap properties = new TreeMap();

    /**
     * Copies the list entries into indices 0 to size-1. A null list gives an empty array, and a
     * null entry goes through setElement's removal path, which leaves a hole.
     */
    public ScriptArray(List list) {
        this();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                setElement(i, (JsValue) list.get(i));
            }
        }
    }

    @Override
    public final void setProperty(String name, JsValue value) {
        TreeMap treeMap = this.properties;
        // A null value deletes the property instead of storing null, so later reads of that name
        // yield UNDEFINED.
        if (value == null) {
            treeMap.remove(name);
        } else {
            treeMap.put(name, value);
        }
    }

    /**
     * Compares only indexed elements and never named properties, which matches hashCode. The
     * lengths must agree first. Then each index from 0 to this array's last key is read
     * through getElement on both sides, so a hole matches a stored UNDEFINED, and each pair is
     * compared with the value's own equals.
     */
    @Override
    public final boolean equals(Object obj2) {
        if (obj2 == this) {
            return true;
        }
        if (!(obj2 instanceof ScriptArray)) {
            return false;
        }
        ScriptArray scriptArray2 = (ScriptArray) obj2;
        if (length2() != scriptArray2.length2()) {
            return false;
        }
        TreeMap treeMap2 = this.elements;
        if (!treeMap2.isEmpty()) {
            int last2 = ((Integer) treeMap2.lastKey()).intValue();
            for (int i2 = 0; i2 <= last2; i2++) {
                if (!getElement(i2).equals(scriptArray2.getElement(i2))) {
                    return false;
                }
            }
            return true;
        } else if (scriptArray2.elements.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each argument in list is an expression that a case evaluates only when it reads it, and
     * evaluation may run script code. Mutating cases change this array in place and return either
     * it or a count.
     */
    @Override
    public final JsValue invokeMethod(String methodName, ExecutionContext context, ArrayList list) {
        // Only these names are handled here. Any other name goes to the generic object handler at
        // the end.
        if ("concat".equals(methodName) || "every".equals(methodName) || "filter".equals(methodName) || "forEach".equals(methodName) || "indexOf".equals(methodName) || "join".equals(methodName) || "lastIndexOf".equals(methodName) || "map".equals(methodName) || "pop".equals(methodName) || "push".equals(methodName) || "reduce".equals(methodName) || "reduceRight".equals(methodName) || "reverse".equals(methodName) || "shift".equals(methodName) || "slice".equals(methodName) || "some".equals(methodName) || "sort".equals(methodName) || "splice".equals(methodName) || "toString".equals(methodName) || "unshift".equals(methodName)) {
            switch (methodName) {
                case "concat" /*-1354795244*/: {
                    // Works on a deep copy, so this array is never changed. HostObject elements
                    // stay shared with this array.
                    ScriptArray destinationArray = (ScriptArray) deepCopy();
                    if (list.isEmpty()) {
                        return destinationArray;
                    }
                    ListIterator listIterator = list.listIterator();
                    while (listIterator.hasNext()) {
                        JsValue argument = (JsValue) listIterator.next();
                        Interpreter interpreter = (Interpreter) context.interpreter;
                        JsValue value3 = interpreter.evaluate(context, argument);
                        if (!(value3 instanceof JsAbruptCompletion)) {
                            // Each argument is placed after whatever the copy holds so far. An
                            // array argument keeps its own holes, shifted by that length, and any
                            // other value becomes one element. Example: [1,2] concat [3,,5] puts 3
                            // at index 2 and 5 at index 4, leaving index 3 a hole.
                            int length22 = destinationArray.length2();
                            if (value3 instanceof ScriptArray) {
                                ScriptArray srcArray = (ScriptArray) value3;
                                Iterator srcIterator = srcArray.indexIterator();
                                while (srcIterator.hasNext()) {
                                    Integer srcIndex = (Integer) srcIterator.next();
                                    destinationArray.setElement(srcIndex.intValue() + length22, srcArray.getElement(srcIndex));
                                }
                            } else {
                                destinationArray.setElement(length22, value3);
                            }
                        } else {
                            // An abrupt completion while evaluating any argument aborts the whole
                            // call.
                            CoroutineErrors.throwIllegalState("Failed evaluation of arguments");
                            return null;
                        }
                    }
                    return destinationArray;
                }
                case "every" /*96891675*/: {
                    ArgChecker.checkArgCount("every", 1, list);
                    JsValue func_arg_unwrap = (JsValue) list.get(0);
                    Interpreter interpreter_every = (Interpreter) context.interpreter;
                    JsValue value_func_unwrap = interpreter_every.evaluate(context, func_arg_unwrap);
                    if (value_func_unwrap instanceof JsFunction) {
                        // An empty array yields true without running the callback. Otherwise the
                        // array that applyCallback builds with FALSE and TRUE must have exactly
                        // this array's length for the result to be true.
                        if (length2() != 0 && ArrayFunctions.applyCallback(this, context, (JsFunction) value_func_unwrap, Boolean.FALSE, Boolean.TRUE).length2() != length2()) {
                            return JsValue.FALSE;
                        }
                        return JsValue.TRUE;
                    }
                    CoroutineErrors.throwIllegalArgument("Callback should be a method");
                    return null;
                }
                case "filter" /*-1274492040*/: {
                    ArgChecker.checkArgCount("filter", 1, list);
                    JsValue filterArg = (JsValue) list.get(0);
                    Interpreter interpreterFilter = (Interpreter) context.interpreter;
                    JsValue callback = interpreterFilter.evaluate(context, filterArg);
                    if (callback instanceof JsFunction) {
                        JsFunction filterCallback = (JsFunction) callback;
                        if (this.elements.size() == 0) {
                            return new ScriptArray();
                        }
                        // The copy is taken before the callback runs, so the kept values are those
                        // present beforehand. The stored indices of the array from applyCallback
                        // pick values from this copy, and those values are packed from index 0
                        // with no holes. Example: result keys 1 and 4 give [copy[1], copy[4]].
                        ScriptArray scriptArray = (ScriptArray) deepCopy();
                        ScriptArray matched = ArrayFunctions.applyCallback(this, context, filterCallback, (Boolean) null, Boolean.TRUE);
                        ScriptArray newArray = new ScriptArray();
                        Iterator iterator = matched.indexIterator();
                        while (iterator.hasNext()) {
                            JsValue element = scriptArray.getElement((Integer) iterator.next());
                            newArray.setElement(newArray.length2(), element);
                        }
                        return newArray;
                    }
                    CoroutineErrors.throwIllegalArgument("Callback should be a method");
                    return null;
                }
                case "forEach" /*-678635926*/: {
                    ArgChecker.checkArgCount("forEach", 1, list);
                    JsValue forEachArg = (JsValue) list.get(0);
                    Interpreter interpreterForEach = (Interpreter) context.interpreter;
                    JsValue callback = interpreterForEach.evaluate(context, forEachArg);
                    if (callback instanceof JsFunction) {
                        JsFunction filterCallback = (JsFunction) callback;
                        // An empty array returns UNDEFINED without calling the callback. The
                        // callback's result is discarded in every case.
                        if (this.elements.size() == 0) {
                            return JsValue.UNDEFINED;
                        }
                        ArrayFunctions.applyCallback(this, context, filterCallback, (Boolean) null, (Boolean) null);
                        return JsValue.UNDEFINED;
                    }
                    CoroutineErrors.throwIllegalArgument("Callback should be a method");
                    return null;
                }
                case "indexOf" /*1943291465*/: {
                    ArgChecker.checkMaxArgCount(2, "indexOf", list);
                    JsValue referenceValue = JsValue.UNDEFINED;
                    if (!list.isEmpty()) {
                        JsValue referenceArg = (JsValue) list.get(0);
                        referenceValue = ((Interpreter) context.interpreter).evaluate(context, referenceArg);
                    }
                    // The start defaults to 0 and is otherwise converted with
                    // ArgChecker.toInteger. A start at or past the length returns -1 at once, and
                    // a negative start counts from the end. Example: with length 5, fromIndex -2
                    // gives start 3, while -9 gives -4, so every index qualifies.
                    double value = 0.0d;
                    if (list.size() > 1) {
                        JsValue fromArg = (JsValue) list.get(1);
                        double d = ArgChecker.toInteger(((Interpreter) context.interpreter).evaluate(context, fromArg).toNumber().doubleValue());
                        if (d >= ((double) length2())) {
                            return new JsNumber(-1.0d);
                        }
                        if (d < 0.0d) {
                            d += (double) length2();
                        }
                        value = d;
                    }
                    // Only stored indices are visited, in ascending order, so a hole never
                    // matches, even when searching for UNDEFINED. The comparison uses
                    // ArgChecker.strictEquals.
                    Iterator indexFromIt = indexIterator();
                    while (indexFromIt.hasNext()) {
                        int index = ((Integer) indexFromIt.next()).intValue();
                        double argIndex = (double) index;
                        if (!(argIndex < value) && ArgChecker.strictEquals(getElement(index), referenceValue)) {
                            return new JsNumber(argIndex);
                        }
                    }
                    return new JsNumber(-1.0d);
                }
                case "join" /*3267882*/: {
                    ArgChecker.checkMaxArgCount(1, "join", list);
                    // An empty array yields the empty string before the separator argument is
                    // evaluated.
                    if (length2() == 0) {
                        return JsValue.EMPTY_STRING;
                    }
                    // No argument means a comma. An explicit undefined or null gives an empty
                    // separator, and any other value is used in its primitive string form.
                    String separator;
                    if (!list.isEmpty()) {
                        JsValue arg = (JsValue) list.get(0);
                        JsValue separatorArg = ((Interpreter) context.interpreter).evaluate(context, arg);
                        if (!(separatorArg instanceof JsUndefined) && !(separatorArg instanceof JsNull)) {
                            separator = separatorArg.toPrimitiveString();
                        } else {
                            separator = "";
                        }
                    } else {
                        separator = ",";
                    }
                    return new JsString(join(separator));
                }
                case "lastIndexOf" /*-467511597*/: {
                    ArgChecker.checkMaxArgCount(2, "lastIndexOf", list);
                    JsValue lastIndexOfArg = JsValue.UNDEFINED;
                    if (!list.isEmpty()) {
                        JsValue lastIndexOfArg2 = (JsValue) list.get(0);
                        lastIndexOfArg = ((Interpreter) context.interpreter).evaluate(context, lastIndexOfArg2);
                    }
                    // The start defaults to the last index, and a NaN argument also maps there.
                    // Otherwise the argument is converted with toInteger, and a negative value
                    // counts from the end: length 5 with -2 gives 3. If the start is still
                    // negative, the result is -1 without scanning.
                    double lastIndex;
                    if (list.size() > 1) {
                        JsValue lastIndexArg2 = (JsValue) list.get(1);
                        JsValue lastIndexArg = ((Interpreter) context.interpreter).evaluate(context, lastIndexArg2);
                        if (Double.isNaN(lastIndexArg.toNumber().doubleValue())) {
                            lastIndex = length2() - 1;
                        } else {
                            lastIndex = ArgChecker.toInteger(lastIndexArg.toNumber().doubleValue());
                        }
                        if (lastIndex < 0.0d) {
                            lastIndex += (double) length2();
                        }
                    } else {
                        lastIndex = length2() - 1;
                    }
                    if (lastIndex < 0.0d) {
                        return new JsNumber(-1.0d);
                    }
                    // Scans downward, skipping holes through hasElement, and returns the highest
                    // matching index at or below the start.
                    for (int i = (int) Math.min(length2() - 1, lastIndex); i >= 0; --i) {
                        if (hasElement(i) && ArgChecker.strictEquals(getElement(i), lastIndexOfArg)) {
                            return new JsNumber((double) i);
                        }
                    }
                    return new JsNumber(-1.0d);
                }
                case "map" /*107868*/: {
                    ArgChecker.checkArgCount("map", 1, list);
                    JsValue mapFuncArg = (JsValue) list.get(0);
                    Interpreter interpreterMap = (Interpreter) context.interpreter;
                    JsValue mapCallback = interpreterMap.evaluate(context, mapFuncArg);
                    if (mapCallback instanceof JsFunction) {
                        // An empty array yields a new empty array without calling the callback.
                        // Otherwise the array that applyCallback builds with null flags is the
                        // result.
                        if (length2() == 0) {
                            return new ScriptArray();
                        }
                        return ArrayFunctions.applyCallback(this, context, (JsFunction) mapCallback, (Boolean) null, (Boolean) null);
                    }
                    CoroutineErrors.throwIllegalArgument("Callback should be a method");
                    return null;
                }
                case "pop" /*111185*/: {
                    ArgChecker.checkArgCount("pop", 0, list);
                    if (length2() == 0) {
                        return JsValue.UNDEFINED;
                    }
                    // The value at the highest key is read before it is removed. removeElement
                    // then fills the slot below with UNDEFINED if that slot is a hole, so the
                    // length drops by exactly one. Example: keys {0,3} return element 3 and leave
                    // keys {0,2}, with length 3.
                    int length22 = length2() - 1;
                    JsValue value22 = getElement(length22);
                    removeElement(length22);
                    return value22;
                }
                case "push" /*3452698*/: {
                    // Each evaluated argument goes at the current length, so values land in
                    // argument order after the last stored index. The returned number is the new
                    // length. With no arguments, the call only reports the length.
                    if (!list.isEmpty()) {
                        ListIterator listIterator = list.listIterator();
                        while (listIterator.hasNext()) {
                            JsValue argument = (JsValue) listIterator.next();
                            JsValue value = ((Interpreter) context.interpreter).evaluate(context, argument);
                            setElement(length2(), value);
                        }
                    }
                    return new JsNumber((double) length2());
                }
                // Both directions share ArrayFunctions.reduce, which receives the raw argument
                // list. The final flag is the only difference between the two calls.
                case "reduce" /*-934873754*/:
                    return ArrayFunctions.reduce(this, context, list, true);
                case "reduceRight" /*965561430*/:
                    return ArrayFunctions.reduce(this, context, list, false);
                case "reverse" /*1099846370*/: {
                    ArgChecker.checkArgCount("reverse", 0, list);
                    // Swaps index i with length-1-i for each i below half the length, truncated,
                    // so the middle element of an odd-length array stays put. Example: length 5
                    // swaps (0,4) and (1,3).
                    int length = length2();
                    if (length != 0) {
                        int i;
                        for (int i2 = 0; i2 < (int) ((double) length / 2.0d); i2++) {
                            if (hasElement(i2)) {
                                JsValue value = getElement(i2);
                                // The left slot is cleared first. If the right slot is a hole, the
                                // left slot therefore becomes a hole instead of keeping its old
                                // value.
                                setElement(i2, (JsValue) null);
                                i = (length - 1) - i2;
                                if (hasElement(i)) {
                                    setElement(i2, getElement(i));
                                }
                                setElement(i, value);
                            } else if (hasElement((length - 1) - i2)) {
                                i = (length - 1) - i2;
                                setElement(i2, getElement(i));
                                setElement(i, i == length - 1 ? JsValue.UNDEFINED : (JsValue) null);
                            }
                        }
                    }
                    return this;
                }
                case "shift" /*109407362*/: {
                    ArgChecker.checkArgCount("shift", 0, list);
                    // An empty array yields UNDEFINED. Otherwise the value at index 0, or
                    // UNDEFINED for a hole, is returned, and removeElement slides every later
                    // stored element down one index.
                    if (length2() == 0) {
                        return JsValue.UNDEFINED;
                    }
                    JsValue value5 = getElement(0);
                    removeElement(0);
                    return value5;
                }
                case "slice" /*109526418*/: {
                    double oldLength;
                    double inputBegin;
                    ArgChecker.checkMaxArgCount(2, "slice", list);
                    // With no arguments, the result is a full deep copy with holes preserved. Once
                    // any argument is given, the result is built densely, and holes come back as
                    // stored UNDEFINED values.
                    if (list.isEmpty()) {
                        return deepCopy();
                    }
                    oldLength = (double) length2();
                    JsValue beginArg = (JsValue) list.get(0);
                    JsValue beginArgValue = ((Interpreter) context.interpreter).evaluate(context, beginArg);
                    inputBegin = ArgChecker.toInteger(beginArgValue.toNumber().doubleValue());
                    // A negative begin counts from the end and is clamped at 0, and a positive
                    // begin is clamped to the length. Example: with length 5, begin -2 gives 3, -9
                    // gives 0 and 7 gives 5.
                    if (inputBegin < 0.0d) {
                        inputBegin = Math.max(inputBegin + oldLength, 0.0d);
                    } else {
                        inputBegin = Math.min(inputBegin, oldLength);
                    }
                    double inputEnd = oldLength;
                    // The end defaults to the length and is clamped the same way, so slice(1, -1)
                    // on length 5 copies indices 1 to 3. When the end is not above the begin, the
                    // loop never runs and the result is empty.
                    if (list.size() == 2) {
                        beginArg = (JsValue) list.get(1);
                        double endArgValue = ArgChecker.toInteger(((Interpreter) context.interpreter).evaluate(context, beginArg).toNumber().doubleValue());
                        if (endArgValue < 0.0d) {
                            inputEnd = Math.max(oldLength + endArgValue, 0.0d);
                        } else {
                            inputEnd = Math.min(oldLength, endArgValue);
                        }
                    }
                    ScriptArray newArray = new ScriptArray();
                    int i2 = (int) inputBegin;
                    while (((double) i2) < inputEnd) {
                        JsValue key = (JsValue) getElement(i2);
                        newArray.setElement(newArray.length2(), (JsValue) key);
                        i2++;
                    }
                    return newArray;
                }
                case "some" /*3536116*/: {
                    ArgChecker.checkArgCount("some", 1, list);
                    JsValue func_arg_unwrap_some = (JsValue) list.get(0);
                    Interpreter interpreter_some = (Interpreter) context.interpreter;
                    JsValue value_func_unwrap_some = interpreter_some.evaluate(context, func_arg_unwrap_some);
                    // Unlike every, filter, forEach and map, this case accepts any JsCallable and
                    // calls it directly.
                    if (value_func_unwrap_some instanceof JsCallable) {
                        JsValue ret_some = JsValue.FALSE;
                        if (length2() == 0) {
                            return ret_some;
                        }
                        JsCallable callable = (JsCallable) value_func_unwrap_some;
                        // Visits stored indices in ascending order and stops at the first truthy
                        // result. Each call receives the element, its index as a number, and this
                        // array.
                        for (Iterator iterator = indexIterator(); iterator.hasNext(); ) {
                            int argIndex = ((Integer) iterator.next()).intValue();
                            if (hasElement(argIndex)) {
                                List params = Arrays.asList(new JsValue[]{getElement(argIndex), new JsNumber((double) argIndex), this});
                                if (callable.call(context, params).toBoolean()) {
                                    return JsValue.TRUE;
                                }
                            }
                        }
                        return JsValue.FALSE;
                    }
                    CoroutineErrors.throwIllegalArgument("Callback should be a method");
                    return null;
                }
                case "sort" /*3536286*/: {
                    ArgChecker.checkMaxArgCount(1, "sort", list);
                    // An array shorter than two is returned untouched, and the comparator argument
                    // is then never evaluated.
                    if (!(length2() < 2)) {
                        // toList turns holes into UNDEFINED values, so after sorting the array is
                        // dense from index 0 and keeps its length.
                        List listToSort = toList();
                        JsCallable comparator;
                        // With no argument, ComparatorAdapter receives null and decides the
                        // ordering itself. Collections.sort is stable, so elements that compare
                        // equal keep their relative order.
                        if (list.isEmpty()) {
                            comparator = null;
                        } else {
                            JsValue sortArg = (JsValue) list.get(0);
                            Interpreter interpreter_sort = (Interpreter) context.interpreter;
                            JsValue sortFuncVal = interpreter_sort.evaluate(context, sortArg);
                            if (sortFuncVal instanceof JsCallable) {
                                comparator = (JsCallable) sortFuncVal;
                            } else {
                                CoroutineErrors.throwIllegalArgument("Comparator should be a method");
                                return null;
                            }
                        }
                        Collections.sort(listToSort, new ComparatorAdapter(comparator, context));
                        // The map is cleared before writing back so that no stale key survives.
                        // The loop then rewrites indices 0 to n-1 in sorted order.
                        this.elements.clear();
                        int newIndex = 0;
                        for (Object element : listToSort) {
                            int newIndex2 = newIndex + 1;
                            setElement(newIndex, (JsValue) element);
                            newIndex = newIndex2;
                        }
                    }
                    return this;
                }
                case "splice" /*-895859076*/: {
                    // With no arguments, nothing is removed and an empty array is returned.
                    if (list.isEmpty()) {
                        return new ScriptArray();
                    }
                    JsValue index = (JsValue) list.get(0);
                    Interpreter interpreter2 = (Interpreter) context.interpreter;
                    // The start is converted with toInteger. A negative start counts from the end
                    // and is clamped at 0, and a start past the length is clamped to the length.
                    // Example: with length 4, start -1 gives 3 and start -9 gives 0.
                    int offset = (int) ArgChecker.toInteger(interpreter2.evaluate(context, index).toNumber().doubleValue());
                    if (offset < 0) {
                        offset = Math.max(0, length2() + offset);
                    } else if (offset > length2()) {
                        offset = length2();
                    }
                    int oldLength2 = length2();
                    ScriptArray removedScriptArray = new ScriptArray();
                    // With only a start, every element from there to the old end is moved into the
                    // result and deleted by setting null. No stored index at or beyond offset
                    // remains afterwards.
                    if (list.size() <= 1) {
                        int i4 = offset;
                        while (i4 < oldLength2) {
                            JsValue value7 = (JsValue) getElement(i4);
                            removedScriptArray.setElement(removedScriptArray.length2(), (JsValue) value7);
                            setElement(i4, (JsValue) null);
                            i4++;
                        }
                        return removedScriptArray;
                    }
                    // The delete count is converted with toInteger and floored at 0. Each pass
                    // removes the element at offset itself, because removeElement shifts the next
                    // element into that slot, and the passes stop at the old end. Example:
                    // [a,b,c,d] with start 1 and count 2 returns [b,c] and leaves [a,d].
                    int numElementsToRemove = Math.max(0, (int) ArgChecker.toInteger(((Interpreter) context.interpreter).evaluate(context, (JsValue) list.get(1)).toNumber().doubleValue()));
                    if (numElementsToRemove > 0) {
                        for (int i5 = offset; i5 < Math.min(oldLength2, offset + numElementsToRemove); i5++) {
                            JsValue value8 = getElement(offset);
                            removedScriptArray.setElement(removedScriptArray.length2(), value8);
                            removeElement(offset);
                        }
                    }
                    if (list.size() <= 2) {
                        return removedScriptArray;
                    }
                    // Arguments from the third one on are inserted at consecutive indices starting
                    // at offset, in argument order. Example: [a,d] with start 1, count 0 and item
                    // x moves d to index 2 and puts x at index 1, giving [a,x,d].
                    for (int i = 2; i < list.size(); i++) {
                        JsValue elementToInsert = ((Interpreter) context.interpreter).evaluate(context, (JsValue) list.get(i));
                        if (!(elementToInsert instanceof JsAbruptCompletion)) {
                            int index2 = (offset + i) - 2;
                            if (index2 < 0) {
                                CoroutineErrors.throwIllegalArgument(HashUtils.buildMessage(index2, "Invalid value index: ", new StringBuilder(String.valueOf(index2).length() + 21)));
                                return null;
                            }
                            JsValue existingElement;
                            // An insertion point at or past the end needs no shifting and is
                            // written directly.
                            if (index2 >= length2()) {
                                setElement(index2, elementToInsert);
                            } else {
                                // Shift every element at or after the insertion point one slot to the right.
                                for (int elemIndex = ((Integer) elements.lastKey()).intValue(); elemIndex >= index2; elemIndex--) {
                                    existingElement = (JsValue) elements.get(Integer.valueOf(elemIndex));
                                    // A hole is left unwritten, so it also ends up one index
                                    // further right.
                                    if (existingElement != null) {
                                        setElement(elemIndex + 1, (JsValue) existingElement);
                                        elements.remove(Integer.valueOf(elemIndex));
                                    }
                                }
                                setElement(index2, elementToInsert);
                            }
                        } else {
                            CoroutineErrors.throwIllegalArgument("Failed to parse elements to add");
                            return null;
                        }
                    }
                    return removedScriptArray;
                }
                case "toString" /*-1776922004*/:
                    // Produces the same text as join with no argument and as this object's Java
                    // toString.
                    ArgChecker.checkArgCount("toString", 0, list);
                    return new JsString(join(","));
                case "unshift" /*-277637751*/: {
                    // Evaluated arguments first fill indices 0 to k-1 of a scratch array. An
                    // abrupt completion stops the call before this array is touched.
                    if (!list.isEmpty()) {
                        ScriptArray newScriptArray = new ScriptArray();
                        ListIterator argListIterator = list.listIterator();
                        while (argListIterator.hasNext()) {
                            JsValue evaluatedArg = ((Interpreter) context.interpreter).evaluate(context, (JsValue) argListIterator.next());
                            if (!(evaluatedArg instanceof JsAbruptCompletion)) {
                                newScriptArray.setElement(newScriptArray.length2(), evaluatedArg);
                            } else {
                                CoroutineErrors.throwIllegalState("Argument evaluation failed");
                                return null;
                            }
                        }
                        // Existing stored entries are copied after the new values at their index
                        // plus k, which keeps their holes. This array's map is then cleared and
                        // refilled from the scratch array. Example: [a,b] with x and y gives
                        // [x,y,a,b] and returns 4.
                        int offset = newScriptArray.length2();
                        ScriptArray oldScriptArray = this;
                        Iterator iterator = indexIterator();
                        while (iterator.hasNext()) {
                            Integer index3 = (Integer) iterator.next();
                            newScriptArray.setElement(index3.intValue() + offset, oldScriptArray.getElement(index3));
                        }
                        oldScriptArray.elements.clear();
                        Iterator new_iterator = newScriptArray.indexIterator();
                        while (new_iterator.hasNext()) {
                            Integer index4 = (Integer) new_iterator.next();
                            setElement(index4, newScriptArray.getElement(index4));
                        }
                    }
                    // With no arguments, the array is unchanged and only its length is returned.
                    return new JsNumber((double) length2());
                }
            }
            CoroutineErrors.throwIllegalArgument("Command not supported");
            return null;
        }
        // Any other name is passed to HostObject.invokeObjectMethod, wrapped as a JsString, along
        // with the same context and the unevaluated arguments.
        return HostObject.invokeObjectMethod(this, new JsString(methodName), context, list);
    }

    /**
     * Builds a dense list of exactly length2 entries, with UNDEFINED for every hole.
     */
    public final List toList() {
        ArrayList list = new ArrayList(length2());
        for (int i = 0; i < length2(); i++) {
            list.add(getElement(i));
        }
        return list;
    }

    @Override
    public final int hashCode() {
        // Uses only the elements map and never the named properties, in line with equals.
        int h = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.elements.entrySet()) {
            if (!((JsValue) entry.getValue()).equals(JsValue.UNDEFINED)) {
                h += ((Integer) entry.getKey()).intValue() ^ entry.getValue().hashCode();
            }
        }
        return h * 31;
    }

    /**
     * Yields stored indices in ascending order and skips holes. It iterates the live TreeMap key
     * set, so changing this array's elements during iteration makes the iterator fail fast.
     */
    public final Iterator indexIterator() {
        return this.elements.keySet().iterator();
    }

    @Override
    public final Iterator<JsValue> iterator() {
        return new ArrayIterator(this);
    }

    /**
     * The length is one past the highest stored index, not the number of entries. Keys {0,4} give
     * 5, and an empty map gives 0.
     */
    public final int length2() {
        TreeMap treeMap = this.elements;
        return treeMap.isEmpty() ? 0 : ((Integer) treeMap.lastKey()).intValue() + 1;
    }

    /**
     * An index at or past the length is reported through ComponentRegistry.throwIndexOutOfBounds.
     * A negative index fails in hasElement's range check, and an in-range hole reads as UNDEFINED.
     */
    public final JsValue getElement(int index) {
        int length = length2();
        if (index >= length) {
            ComponentRegistry.throwIndexOutOfBounds("Attempting to get element outside of current array");
            return null;
        }
        JsValue element = null;
        if (hasElement(index)) {
            element = (JsValue) this.elements.get(index);
        }
        if (element != null) {
            return element;
        }
        return JsValue.UNDEFINED;
    }

    /**
     * Indices above 32468 are rejected as too large and negative ones as out of bounds, with the
     * map left unchanged. A null value deletes the key instead of storing null, so clearing the
     * highest index shortens the array: keys {0,1,2} with index 2 set to null give length 2.
     */
    public final void setElement(int index, JsValue obj) {
        if (index > 32468) {
            CoroutineErrors.throwIllegalState("Array too large");
        } else if (index < 0) {
            ComponentRegistry.throwIndexOutOfBounds(HashUtils.buildMessage(index, "Out of bounds index: ", new StringBuilder(String.valueOf(index).length() + 21)));
        } else if (obj == null) {
            this.elements.remove(index);
        } else {
            this.elements.put(index, obj);
        }
    }

    /**
     * Indices outside 0 to the highest stored key are reported as out of bounds instead of
     * answered false. Inside that range, the answer is whether the key is stored. The map must not
     * be empty, because its last key is read first.
     */
    public final boolean hasElement(int index) {
        if (index < 0 || index > ((Integer) this.elements.lastKey()).intValue()) {
            ComponentRegistry.throwIndexOutOfBounds(HashUtils.buildMessage(index, "Out of bounds index: ", new StringBuilder(String.valueOf(index).length() + 21)));
            return false;
        }
        return this.elements.containsKey(index);
    }

    /**
     * Removes one index and closes the gap, so every later stored element moves down one index. An
     * index outside 0 to the last key does nothing, and the map must not be empty. Example:
     * removing 0 from keys {0,2,3} leaves {1,2}.
     */
    public final void removeElement(int index) {
        TreeMap treeMap = this.elements;
        int lastKey = ((Integer) treeMap.lastKey()).intValue();
        if (index <= lastKey && index >= 0) {
            treeMap.remove(index);
            if (index == lastKey) {
                // Keep the array length when the last element is removed by filling the new last slot.
                int lastIndex = index - 1;
                if (!treeMap.containsKey(lastIndex) && lastIndex >= 0) {
                    treeMap.put(lastIndex, JsValue.UNDEFINED);
                    return;
                }
                return;
            }
            // The last key is reread on every pass, because moving the top element down lowers it,
            // and that is what ends the loop.
            while (true) {
                index++;
                if (index > ((Integer) treeMap.lastKey()).intValue()) {
                    return;
                }
                JsValue obj = (JsValue) treeMap.get(index);
                if (obj != null) {
                    treeMap.put(index - 1, obj);
                    treeMap.remove(index);
                }
            }
        }
    }

    /**
     * Each element is preceded by the separator, and the leading separator is cut off at the end.
     * Null, undefined and holes add no text, and a null separator acts as empty. Example: [1,
     * hole, 3] with "," builds ",1,,3" and returns "1,,3".
     */
    public final String join(String separator) {
        StringBuilder sb = new StringBuilder();
        if (!this.elements.isEmpty()) {
            int i = 0;
            String sep = separator == null ? "" : separator;
            while (true) {
                int i2 = i;
                if (i2 >= length2()) {
                    break;
                }
                JsValue element = getElement(i2);
                sb.append(sep);
                if (!(element instanceof JsNull) && !(element instanceof JsUndefined)) {
                    sb.append(element.toPrimitiveString());
                }
                i = i2 + 1;
            }
            sb.delete(0, sep.length());
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return join(",");
    }

    @Override
    public final String toPrimitiveString() {
        return join(",");
    }

    /**
     * A single stored entry converts through the value read at index 0, which is UNDEFINED if that
     * entry sits at a higher index. Two or more entries give NaN, and an empty array gives 0.
     */
    @Override
    public final Double toNumber() {
        TreeMap treeMap = this.elements;
        if (treeMap.size() == 1) {
            return getElement(0).toNumber();
        }
        if (treeMap.size() > 0) {
            return Double.valueOf(Double.NaN);
        }
        return Double.valueOf(0.0d);
    }

    /**
     * Always true, even for an empty array.
     */
    @Override
    public final Boolean toBoolean() {
        return Boolean.TRUE;
    }

    /**
     * Hands both the element index keys and the property names to PropertyIterator.
     */
    @Override
    public final Iterator propertyIterator() {
        return new PropertyIterator(this, this.elements.keySet().iterator(), this.properties.keySet().iterator());
    }

    /**
     * "length" always counts as present. Element indices are not checked here; only named
     * properties are.
     */
    @Override
    public final boolean hasProperty(String name) {
        if ("length".equals(name) || this.properties.containsKey(name)) {
            return true;
        }
        return false;
    }

    /**
     * "length" is computed from length2 on every read and never stored. A missing name yields
     * UNDEFINED.
     */
    @Override
    public final JsValue getProperty(String name) {
        if ("length".equals(name)) {
            return new JsNumber((double) length2());
        }
        JsValue property = null;
        if (hasProperty(name)) {
            property = (JsValue) this.properties.get(name);
        }
        if (property != null) {
            return property;
        }
        return JsValue.UNDEFINED;
    }

    /**
     * HostObject values are shared, and every other value is copied through its own deepCopy. Keys
     * are written straight into the map, skipping setElement's checks, so holes stay where they
     * were. Named properties are not copied.
     */
    @Override
    public final JsValue deepCopy() {
        ScriptArray scriptArray = new ScriptArray();
        for (Map.Entry elementEntry : (Set<Map.Entry>) this.elements.entrySet()) {
            if (elementEntry.getValue() instanceof HostObject) {
                scriptArray.elements.put((Integer) elementEntry.getKey(), (JsValue) elementEntry.getValue());
            } else {
                scriptArray.elements.put((Integer) elementEntry.getKey(), ((JsValue) elementEntry.getValue()).deepCopy());
            }
        }
        return scriptArray;
    }

    public ScriptArray() {
    }
}
