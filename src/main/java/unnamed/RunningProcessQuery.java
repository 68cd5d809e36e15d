/*
 * Builds a list of running processes from two ActivityManager sources, app processes first and
 * then the processes hosting running services, keeping one entry per process name.
 * getRunningProcessesWithMemory runs the same query and then fills each entry's memorySize through
 * MemoryCalculator, with one system call per process.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The running processes: the app processes, plus the processes of running services that those
 * leave out (later Android versions list only the caller's own app processes).
 */
public class RunningProcessQuery {

    public static List<RunningProcessInfo> getRunningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningProcessInfo> result = new ArrayList<>();
        // Names already taken. The first source to report a name wins, so an app process's pid and
        // uid are kept over a service's.
        Set<String> names = new HashSet<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Set.add returns false for a name already seen, so the check and the recording
                // happen in one step.
                if (names.add(process.processName)) {
                    result.add(new RunningProcessInfo(process.processName, process.pid, process.uid));
                }
            }
        }
        // Integer.MAX_VALUE asks for every running service rather than a capped number.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo service : services) {
                // Services with a null process name are skipped, and several services in one
                // process add it only once; three services in com.x.sync give one entry.
                if (service.process != null && names.add(service.process)) {
                    result.add(new RunningProcessInfo(service.process, service.pid, service.uid));
                }
            }
        }
        return result;
    }

    /** The running processes with the memory each holds, for the callers that read memorySize. */
    public static List<RunningProcessInfo> getRunningProcessesWithMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningProcessInfo> result = getRunningProcesses(context);
        for (RunningProcessInfo info : result) {
            // A failed read also gives 0, so such an entry looks the same as an unmeasured one.
            info.memorySize = MemoryCalculator.getMemorySize(am, info);
        }
        return result;
    }
}
