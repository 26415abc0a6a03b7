/*
 * Stores event lists in the app's private files as one serialized array of L or A objects per
 * file. A read returns the file's contents and then deletes the file. A write first reads whatever
 * the target file holds, so old entries come before the new ones, and then rewrites the file with
 * the combined array. The merge methods list the files directory and, only when hasFileWithKeyword
 * finds a match, read every file whose name contains the decoded keyword and write all their
 * entries to one prefix-based file.
 */
package app.event.storage;

import android.content.Context;

import j.g.z.A;
import j.g.z.L;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.cache.settings.AnalyticsHolder;
import app.core.AppSdk;
import app.tracker.support.util.StringDecoder;

public class EventStore {

    /**
     * Returns an empty list when the file is missing, unreadable or too large; the caught
     * exceptions are not reported to the caller.
     */
    public static List<L> readEvents(String fileName){
        List<L> events = new ArrayList<L>();
        ObjectInputStream input = null;
        try
        {
            File file = new File(AppSdk.getContext().getFilesDir() + StringDecoder.decode("") + fileName);

            // files over 2 MB are dropped instead of read
            if (fileSize(file) > 2 * 1024 * 1024)
            {
                // Reached only when the file exceeds 2,097,152 bytes; the file is deleted without
                // being read, so its events are lost.
                AnalyticsHolder.logEvent(31);
                AppSdk.getContext().deleteFile(fileName);

            }
            else
            {
                input = new ObjectInputStream(AppSdk.getContext().openFileInput(fileName));

                // The file must hold exactly one L array; any other type ends in an exception that
                // is caught, leaving an empty result.
                L[] events_Ar = (L[]) input.readObject();

                // Arrays.asList returns a fixed-size view, so callers copy it into an ArrayList
                // with addAll before appending.
                events = Arrays.asList(events_Ar);

                // The file is deleted only after a successful read, so after any caught failure it
                // stays in place.
                AppSdk.getContext().deleteFile(fileName);

            }
        }
        catch (FileNotFoundException e)
        {

        }
        catch (ClassNotFoundException e)
        {

        }
        catch (IOException e)
        {

        }
        finally
        {
            try
            {
                if (input != null)
                    input.close();
            }
            catch (IOException e)
            {

            }
        }
        return events;
    }

    /**
     * Gathers A entries from every matching file through readEventsA, which deletes each source
     * file, and writes them to one combined file.
     */
    public static void mergeEventsL(){
        File targetDirectory = new File("" + AppSdk.getContext().getFilesDir());
        List<A> entriesL = new ArrayList<A>();
        String[] listEvents = targetDirectory.list();

        // A null directory listing makes hasFileWithKeyword return false, so the loop below never
        // indexes a null array.
        if (hasFileWithKeyword(listEvents, StringDecoder.decode(""))){

            for(int j_trans=0; j_trans < listEvents.length; j_trans++){
                if (listEvents[j_trans] != null) {
                    if (listEvents[j_trans].contains(StringDecoder.decode(""))) {
                        entriesL.addAll(readEventsA(listEvents[j_trans]));
                    }
                }
            }
            writeEventsA(entriesL, Adapter.getPrefix() + StringDecoder.decode("") +
                    StringDecoder.decode(""));
        }
    }

    /**
     * Returns false when the list is null or empty (nothing is written) or when any step throws.
     */
    public static boolean writeEvents(List<L> events, String flag)
    {
        boolean eventsWritten = false;

        ObjectOutputStream output = null;
        try
        {
            if (events != null && events.size() > 0)
            {
                List<L> entries = new ArrayList<L>();

                // Reading the target first keeps its existing entries, and readEvents deletes the
                // file before openFileOutput recreates it. For example, 3 stored events plus 2 new
                // ones are written back as an array of 5.
                entries.addAll(readEvents(flag));

                entries.addAll(events);

                BufferedOutputStream bos = new BufferedOutputStream(AppSdk.getContext().openFileOutput(flag, Context.MODE_PRIVATE));

                output = new ObjectOutputStream(bos);

                L[] events_Ar = new L[entries.size()];

                entries.toArray(events_Ar);

                output.writeObject(events_Ar);

                eventsWritten = true;
            }
        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (output != null)
                    output.close();
            }
            catch (Exception ex)
            {

            }
        }

        return eventsWritten;
    }


    /**
     * A missing path or a directory counts as 0 bytes, so it passes the size check and the read
     * that follows fails and is caught.
     */
    public static long fileSize(File fileObj)
    {
        if (fileObj.exists() && fileObj.isFile())
            return fileObj.length();

        return 0;
    }

    /**
     * Same read, size limit and delete-after-read rules as readEvents, for A arrays; oversized
     * files are logged with code 30.
     */
    public static List<A> readEventsA(String fileName)
    {
        List<A> events = new ArrayList<A>();

        ObjectInputStream input = null;

        try
        {
            File file = new File(AppSdk.getContext().getFilesDir() + StringDecoder.decode("") + fileName);

            // files over 2 MB are dropped instead of read
            if (fileSize(file) > 2 * 1024 * 1024)
            {

                AnalyticsHolder.logEvent(30);

                AppSdk.getContext().deleteFile(fileName);
            }
            else
            {
                input = new ObjectInputStream(AppSdk.getContext().openFileInput(fileName));

                A[] events_Ar = (A[]) input.readObject();

                events = Arrays.asList(events_Ar);

                AppSdk.getContext().deleteFile(fileName);
            }
        }
        catch (Exception e)
        {

        }
        finally
        {
            try
            {
                if (input != null)
                    input.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return events;
    }

    /**
     * Gathers A entries from every file whose name contains the decoded keyword and appends them
     * to the combined A file.
     */
    public static void mergeEventsA(){
        File targetDirectory = new File("" + AppSdk.getContext().getFilesDir());
        List<A> entriesA = new ArrayList<A>();
        String[] listEvents = targetDirectory.list();

        if (hasFileWithKeyword(listEvents, StringDecoder.decode(""))){
            for(int j_capil=0; j_capil < listEvents.length; j_capil++){
                if (listEvents[j_capil] != null) {
                    if (listEvents[j_capil].contains(StringDecoder.decode(""))) {
                        entriesA.addAll(readEventsA(listEvents[j_capil]));
                    }
                }
            }
            writeEventsA(entriesA, Adapter.getPrefix() + StringDecoder.decode("") +
                    StringDecoder.decode(""));
        }
    }

    /**
     * The existing target contents are read before the try block; readEventsA catches its own
     * failures, so this step returns an empty list rather than throwing.
     */
    public static boolean writeEventsA(List<A> events, String flag)
    {
        boolean eventsWritten = false;
        ObjectOutputStream output = null;

        if (events != null && events.size() > 0)
        {
            List<A> entries = new ArrayList<A>();
            entries.addAll(readEventsA(flag));
            entries.addAll(events);

            try
            {
                output = new ObjectOutputStream(new BufferedOutputStream(AppSdk
                                        .getContext().openFileOutput(flag, Context.MODE_PRIVATE)));

                A[] events_Ar = new A[entries.size()];

                entries.toArray(events_Ar);

                output.writeObject(events_Ar);

                eventsWritten = true;
            }
            catch (Exception e)
            {

            }
            finally
            {
                try
                {
                    if (output != null)
                        output.close();
                }
                catch (Exception ex)
                {

                }
            }
        }
        return eventsWritten;
    }

    /**
     * Returns true only when some name contains the keyword and is not exactly the prefix followed
     * by the keyword. With prefix "p" and keyword "k", ["pk"] gives false and ["pk", "xk"] gives
     * true, so a directory that holds only the combined file is not merged again.
     */
    public static boolean hasFileWithKeyword(String[] listEvents, String keyword){
        if (listEvents != null){
            for (int i_metallum=0; i_metallum < listEvents.length; i_metallum++){
                if (listEvents[i_metallum].contains(keyword) && !listEvents[i_metallum].equals
                                                                (Adapter.getPrefix() + keyword)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same steps as mergeEventsA, but for L entries, using readEvents and writeEvents.
     */
    public static void mergeEventsLAlt(){
        File targetDirectoryLAlt = new File("" + AppSdk.getContext
                () .getFilesDir());
        List<L> entriesLAlt = new ArrayList<L>();
        String[] listEventsLAlt = targetDirectoryLAlt.list();

        if (hasFileWithKeyword(listEventsLAlt, StringDecoder.decode(""))){
            for(int j_salt=0; j_salt < listEventsLAlt.length; j_salt++){
                if (listEventsLAlt[j_salt] != null) {
                    if (listEventsLAlt[j_salt].contains(StringDecoder.decode(""))) {
                        entriesLAlt.addAll(readEvents(listEventsLAlt[j_salt]));
                    }
                }
            }
            writeEvents(entriesLAlt, Adapter.getPrefix() + StringDecoder.decode("") +
                    StringDecoder.decode(""));
        }
    }

    public static void mergeEventsLAlt2(){
        File targetDirectoryLAlt = new File("" + AppSdk.getContext
                () .getFilesDir());
        List<L> entriesLAlt = new ArrayList<L>();
        String[] listEventsLAlt = targetDirectoryLAlt.list();

        if (hasFileWithKeyword(listEventsLAlt, StringDecoder.decode(""))){
            for(int j_pepper=0; j_pepper < listEventsLAlt.length; j_pepper++){
                if (listEventsLAlt[j_pepper] != null) {
                    if (listEventsLAlt[j_pepper].contains(StringDecoder.decode(""))) {
                        entriesLAlt.addAll(readEvents(listEventsLAlt[j_pepper]));
                    }
                }
            }
            writeEvents(entriesLAlt, Adapter.getPrefix() + StringDecoder.decode("") +
                    StringDecoder.decode(""));
        }
    }
}
