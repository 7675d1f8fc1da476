/*
 * Creates a Typeface by reflectively calling Typeface's declared static
 * createFromFamiliesWithDefault. It passes a one-element family array, "sans-serif" as the
 * fallback name and -1 for both int arguments. findCreateMethod resolves that method for a given
 * family class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceLoader extends ReflectiveTypefaceBase {
   @Override
   public final Typeface createTypeface(Object family) {
      Object[] args = new Object[4];
      Integer defaultValue = Integer.valueOf(-1);

      try {
         // The array's component type has to be fontFamilyClass so that it matches the parameter
         // type resolved in findCreateMethod.
         Object families = args[0] = Array.newInstance(this.fontFamilyClass, 1);
         args[1] = "sans-serif";
         args[2] = defaultValue;
         args[3] = defaultValue;
         Array.set(families, 0, family);
         return (Typeface) createFromFamiliesWithDefaultMethod.invoke((Object) null, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         // Access or invocation failures are handed to ErrorHandler.handle, and null is returned.
         ErrorHandler.handle(e);
         return null;
      }
   }

   @Override
   public final Method findCreateMethod(Class familyClass) throws NoSuchMethodException {
      Class[] parameterTypes = new Class[4];
      // Taking the class of a one-element array gives the array type, for example Foo[] for Foo.
      parameterTypes[0] = Array.newInstance(familyClass, 1).getClass();
      parameterTypes[1] = String.class;
      parameterTypes[3] = parameterTypes[2] = Integer.TYPE;
      Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
      method.setAccessible(true);
      return method;
   }
}
