/*
 * Runs a set of independent device checks and combines them in isCompromised: package lookups
 * through PackageManager, file-existence tests under listed directories, parsing the output of two
 * spawned commands, the build tags, and an attempt to execute a binary. Each check returns a
 * boolean and reports or logs what it matched through AgreementCallback. The only shared state is
 * the Context, which only the package lookups use, and they return false when it is null. The two
 * command helpers return null on failure, and their callers treat null as nothing found.
 */
package app.root.detection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.tracker.support.util.StringDecoder;

import app.security.guard.root.root.AgreementCallback;
import app.encoded.strings.DetectorFactory;

public class EnvironmentChecker {
   /**
    * May be null; hasInstalledRootPackage checks for that before touching the PackageManager.
    */
   public final Context context;

   public EnvironmentChecker(Context c) {
      this.context = c;
   }

   public final boolean hasSuFiles() {
      // The cast selects the String[] overload, because a bare null would be ambiguous between the
      // String and String[] overloads, so only DetectorFactory.rootPaths is passed on.
      return this.hasFileInSystemPaths((String[]) null);
   }

   public final boolean hasRootPackages(String[] additionalPackages) {
      // Null or empty extras leave only the DetectorFactory.rootApps names in the list.
      List<String> allPackages = new ArrayList<>();
      allPackages.addAll(Arrays.asList(DetectorFactory.rootApps));
      if (additionalPackages != null && additionalPackages.length > 0) {
         allPackages.addAll(Arrays.asList(additionalPackages));
      }

      return this.hasInstalledRootPackage(allPackages);
   }

   public final boolean hasRootProcessOutput() {
      // Each key is a substring to look for on an output line, and its value is a name that must
      // also appear on that same line, wrapped in a fixed prefix and suffix.
      Map<String, String> rootProcesses = new HashMap<>();
      rootProcesses.put(StringDecoder.decode(""), StringDecoder.decode(""));
      rootProcesses.put(StringDecoder.decode(""), StringDecoder.decode(""));
      String[] outputLines = this.runProcessLines();
      if (outputLines == null) {
         return false;
      }

      boolean rooted = false;
      // Every line is tested against every key and the loops never stop early, so each match is
      // reported separately.
      for (String result : outputLines) {
         for (String rootProcess : rootProcesses.keySet()) {
            if (result.contains(rootProcess)) {
               String name = rootProcesses.get(rootProcess);
               String fullName = StringDecoder.decode("") + name + StringDecoder.decode("");
               if (result.contains(fullName)) {
                  AgreementCallback.report(rootProcess + StringDecoder.decode("") + fullName
                        + StringDecoder.decode(""));
                  rooted = true;
               }
            }
         }
      }

      return rooted;
   }

   public final boolean hasMountRoot() {
      String[] outputLines = this.getMountLines();
      if (outputLines == null) {
         return false;
      }

      int sdk = Build.VERSION.SDK_INT;
      boolean rooted = false;
      for (String line : outputLines) {
         String[] args = line.split(" ");
         // && binds tighter than ||, so a line is skipped when it has fewer than 4 fields on API
         // 23 or below, or fewer than 6 above it; for example, a 5-field line on API 30 is only
         // logged.
         if (sdk <= 23 && args.length < 4 || sdk > 23 && args.length < 6) {
            AgreementCallback.log(StringDecoder.decode("") + line);
         } else {
            String device;
            String mountPoint;
            // The column layout of the mount output changed after API 23
            if (sdk > 23) {
               device = args[2];
               mountPoint = args[5];
            } else {
               device = args[1];
               mountPoint = args[3];
            }

            // The device field is compared case-insensitively with each entry; the break below
            // leaves only the token loop, so later entries are still compared.
            for (String proc : DetectorFactory.rootProcesses) {
               if (device.equalsIgnoreCase(proc)) {
                  if (Build.VERSION.SDK_INT > 23) {
                     // The mount field is stripped of two substrings only above API 23, and then
                     // split into tokens, each of which is compared with one value.
                     mountPoint = mountPoint.replace(StringDecoder.decode(""), "")
                           .replace(StringDecoder.decode(""), "");
                  }

                  String[] mountPerms = mountPoint.split(StringDecoder.decode(""));
                  for (String perm : mountPerms) {
                     if (perm.equalsIgnoreCase(StringDecoder.decode(""))) {
                        AgreementCallback.report(proc + StringDecoder.decode("") + line);
                        rooted = true;
                        break;
                     }
                  }
               }
            }
         }
      }

      return rooted;
   }

   public final boolean hasTestKeys() {
      String tags = Build.TAGS;
      // Build.TAGS can be null, which counts as not matched.
      return tags != null && tags.contains(StringDecoder.decode(""));
   }

   public final boolean hasFileInSystemPaths(String fileName) {
      boolean rooted = false;
      // The search continues after a hit, so every location holding the file is logged.
      for (String systemPath : DetectorFactory.systemPaths()) {
         // Used only for the log message, while File(parent, child) adds a separator when needed,
         // so the two can differ.
         String path = systemPath + fileName;
         if (new File(systemPath, fileName).exists()) {
            AgreementCallback.log(path + StringDecoder.decode(""));
            rooted = true;
         }
      }

      return rooted;
   }

   public final boolean hasInstalledRootPackage(List<String> rootPackages) {
      if (this.context == null) {
         return false;
      }

      PackageManager pm = this.context.getPackageManager();
      boolean rooted = false;
      for (String rootPackage : rootPackages) {
         try {
            // A package that is absent throws NameNotFoundException, which is the not-installed
            // result and is ignored; the loop carries on, so each installed name is logged.
            pm.getPackageInfo(rootPackage, 0);
            AgreementCallback.log(rootPackage + StringDecoder.decode(""));
            rooted = true;
         } catch (PackageManager.NameNotFoundException e) {
         }
      }

      return rooted;
   }

   public final boolean hasFileInSystemPaths(String[] additionalPaths) {
      List<String> allPath = new ArrayList<>(Arrays.asList(DetectorFactory.rootPaths));
      if (additionalPaths != null && additionalPaths.length > 0) {
         allPath.addAll(Arrays.asList(additionalPaths));
      }

      // Each collected entry is looked up as a package name through PackageManager.
      return this.hasInstalledRootPackage(allPath);
   }

   public final boolean hasSuBinary() {
      return this.hasFileInSystemPaths(StringDecoder.decode(""));
   }

   public final String[] runProcessLines() {
      try {
         // Only the process's standard output is read; the Process object itself is not kept.
         InputStream inputStream = Runtime.getRuntime().exec(StringDecoder.decode("")).getInputStream();
         if (inputStream == null) {
            return null;
         }

         // The delimiter makes next() return the output as one token, which is then split into
         // lines; empty output makes next() throw NoSuchElementException, which returns null.
         return new Scanner(inputStream).useDelimiter(StringDecoder.decode("")).next().split("\n");
      } catch (IOException | NoSuchElementException e) {
         AgreementCallback.log(e);
         return null;
      }
   }

   public final boolean canExecuteSu() {
      Process process = null;

      try {
         // Runs a two-element command with DetectorFactory.suPath as its argument; at least one
         // line of output counts as success.
         process = Runtime.getRuntime().exec(new String[]{StringDecoder.decode(""), DetectorFactory.suPath});
         BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
         return bufferedReader.readLine() != null;
      } catch (Throwable e) {
         return false;
      } finally {
         if (process != null) {
            // Destroyed on every path, so the child process does not outlive the check.
            process.destroy();
         }
      }
   }

   public boolean isCompromised() {
      try {
         // Checks run in this order and stop at the first positive one; DetectorFactory.suPath
         // here goes to the String overload.
         if (!this.hasSuFiles() && !this.hasRootPackages()
               && !this.hasFileInSystemPaths(DetectorFactory.suPath)
               && !this.hasRootProcessOutput() && !this.hasMountRoot() && !this.hasTestKeys()
               && !this.canExecuteSu() && !this.hasSuBinary()) {
            return false;
         }

         return true;
      } catch (Exception e) {
         // An exception from any check makes the whole result false rather than true.
         e.printStackTrace();
         return false;
      }
   }

   public final boolean hasRootPackages() {
      return this.hasRootPackages((String[]) null);
   }

   public final String[] getMountLines() {
      try {
         // Same reading scheme as runProcessLines, with another command; hasMountRoot parses these
         // lines.
         InputStream inputStream = Runtime.getRuntime().exec(StringDecoder.decode("")).getInputStream();
         if (inputStream == null) {
            return null;
         }

         return new Scanner(inputStream).useDelimiter(StringDecoder.decode("")).next().split("\n");
      } catch (IOException | NoSuchElementException e) {
         AgreementCallback.log(e);
         return null;
      }
   }
}
