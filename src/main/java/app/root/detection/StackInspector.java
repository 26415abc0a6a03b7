/*
 * Decides whether the runtime is instrumented by three means: the call stack of a supplied
 * Throwable, loading a named class through the system class loader, and scanning a per-process
 * file built from the pid. isHooked ORs them and stops at the first true result. Two names come
 * from EncodedStrings through NibbleSwapper, and the rest come through StringDecoder.
 */
package app.root.detection;

import androidx.annotation.UiThread;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.tracker.support.util.StringDecoder;

import app.cache4.NibbleSwapper;
import app.encoded.strings.EncodedStrings;
import app.security.guard.root.root.AgreementCallback;

public class StackInspector {
   /**
    * Its stack is fixed where the Throwable was created, so the caller chooses which call chain
    * gets inspected.
    */
   public final Throwable throwable;

   public StackInspector(Throwable throwable) {
      this.throwable = throwable;
   }

   @UiThread
   public final boolean hasHookInStack() {
      // Set when the hook marker appears in any frame.
      int hookInStack = 0;
      boolean valueMethodId = false;
      // Set only when the expected entry sits in the last, bottom frame.
      boolean forkAndSpecializeMethodId = false;

      try {
         StackTraceElement[] stackTraceList = this.throwable.getStackTrace();
         if (stackTraceList != null) {
            for (int index = 0; index < stackTraceList.length; index++) {
               String traceString = stackTraceList[index].toString();
               if (traceString.contains(NibbleSwapper.decode(EncodedStrings.hookClassName))) {
                  AgreementCallback.trace(StringDecoder.decode(""));
                  hookInStack = 1;
               }

               if (traceString.contains(StringDecoder.decode(""))) {
                  valueMethodId = true;
                  // The expected entry must be the bottom frame of the stack
                  if (stackTraceList.length - 1 == index) {
                     forkAndSpecializeMethodId = true;
                  }
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      AgreementCallback.trace(StringDecoder.decode("") + hookInStack + StringDecoder.decode("")
            + valueMethodId + StringDecoder.decode("") + forkAndSpecializeMethodId);
      // True if the marker was seen, or if the expected entry is missing or not at the bottom;
      // with 10 frames, no marker and the entry at index 9 the result is false, but with the entry
      // at index 4 it is true; a null stack or an early exception leaves the flags false, giving
      // true.
      return hookInStack != 0 || !valueMethodId || !forkAndSpecializeMethodId;
   }

   public final boolean hasXposedClass() {
      try {
         ClassLoader classLoader = ClassLoader.getSystemClassLoader();
         classLoader.loadClass(NibbleSwapper.decode(EncodedStrings.xposedClassName));
         return true;
      } catch (Exception e) {
         // Any Exception other than ClassNotFoundException also counts as the class being present.
         if (!(e instanceof ClassNotFoundException)) {
            return true;
         }
      }

      return false;
   }

   public boolean isHooked() {
      return this.hasXposedClass() || this.hasHookInStack() || this.hasSuspiciousMaps();
   }

   public boolean hasSuspiciousMaps() {
      Set<String> suspectLibs = new HashSet<>();

      try (BufferedReader reader = new BufferedReader(new FileReader(StringDecoder.decode("")
            + android.os.Process.myPid() + StringDecoder.decode("")))) {
         String line;
         while ((line = reader.readLine()) != null) {
            // Reads as (ends with neither suffix) or (lowercased line lacks the substring), so a
            // line is kept only if it has one of the suffixes and contains the substring.
            if (!line.endsWith(StringDecoder.decode("")) && !line.endsWith(StringDecoder.decode(""))
                  || !line.toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
               continue;
            }

            suspectLibs.add(line);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return !suspectLibs.isEmpty();
   }
}
