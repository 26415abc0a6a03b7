/*
 * Runs five stateless checks on the app's own install and process: the files-dir path, duplicate
 * package entries, the uid range, the lines of a fixed file, and the class of a reflective call's
 * result. isTampered ORs them, stopping at the first hit, and logs the combined result. Each check
 * catches its exceptions and returns false, except the file scan, which keeps any match it found
 * before the failure.
 */
package app.root.detection;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;

import app.tracker.support.util.StringDecoder;

import app.security.guard.root.root.AgreementCallback;
import app.encoded.strings.DetectorFactory;

public class TamperDetector {
   public TamperDetector() {
   }

   // A uid of 100000 or more belongs to a secondary user or a cloned app profile
   public final boolean isRootUid() {
      try {
         int euid = android.os.Process.myUid();
         // The uid is not negative, so this integer division is zero only below 100000; for
         // example 10123 / 100000 = 0 gives false, but 1010123 / 100000 = 10 gives true.
         if (euid / 100000 != 0) {
            AgreementCallback.log(StringDecoder.decode(""));
            return true;
         }
      } catch (Exception e) {
      }

      return false;
   }

   public final boolean hasDuplicatePackage(Context context) {
      if (context == null) {
         return false;
      }

      try {
         String packageName = context.getPackageName();
         // Every installed package is compared by name with this app's own; more than one match
         // flags it, and any PackageManager exception gives false.
         Iterator<PackageInfo> iterator = context.getPackageManager().getInstalledPackages(0).iterator();
         int count = 0;
         while (iterator.hasNext()) {
            if (packageName.equals(iterator.next().packageName)) {
               count++;
            }
         }

         if (count > 1) {
            AgreementCallback.log(StringDecoder.decode(""));
            return true;
         }
      } catch (Exception e) {
      }

      return false;
   }

   public final boolean hasCrossClassHook() {
      try {
         // Loads a class by name, creates it with its no-arg constructor, calls a one-String
         // method and compares the runtime class name of the result with an expected name.
         Class<?> clas = Class.forName(StringDecoder.decode(""));
         Method method = clas.getMethod(StringDecoder.decode(""), String.class);
         Object instance = clas.newInstance();
         Object obj = method.invoke(instance, StringDecoder.decode(""));
         // A null result throws NullPointerException here, which is caught, so the result is
         // false.
         String objClazz = obj.getClass().getName();
         if (!StringDecoder.decode("").equals(objClazz)) {
            AgreementCallback.log(StringDecoder.decode("") + objClazz);
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public final boolean hasSuspiciousDataPath(Context context) {
      try {
         // A null context throws here and is caught, giving false; the first keyword found in the
         // path returns true.
         String dataPath = context.getFilesDir().getPath();
         for (String keyword : DetectorFactory.mountKeywords) {
            if (dataPath.contains(keyword)) {
               AgreementCallback.log(StringDecoder.decode(""));
               return true;
            }
         }
      } catch (Exception e) {
      }

      return false;
   }

   public final boolean hasSuspiciousMapEntry() {
      BufferedReader reader = null;
      boolean found = false;

      try {
         // The label lets a match leave both the line loop and the keyword loop at once.
         scan: {
            reader = new BufferedReader(new FileReader(StringDecoder.decode("")));

            String line;
            while ((line = reader.readLine()) != null) {
               for (String keyword : DetectorFactory.mountKeywords) {
                  if (line.contains(keyword)) {
                     AgreementCallback.log(StringDecoder.decode("") + keyword);
                     found = true;
                     break scan;
                  }
               }
            }
         }
      } catch (Exception e) {
      } finally {
         // Closed in finally so the file is released whether or not a match or an exception ended
         // the loop; errors on close are ignored.
         if (reader != null) {
            try {
               reader.close();
            } catch (IOException e) {
            }
         }
      }

      return found;
   }

   public boolean isTampered(Context context) {
      boolean tampered = false;
      // The checks short-circuit in this order, and the two that take a Context both give false
      // for a null one.
      if (hasSuspiciousDataPath(context) || hasDuplicatePackage(context) || isRootUid() || hasSuspiciousMapEntry() || hasCrossClassHook()) {
         tampered = true;
      }

      AgreementCallback.log(StringDecoder.decode("") + tampered);
      return tampered;
   }
}
