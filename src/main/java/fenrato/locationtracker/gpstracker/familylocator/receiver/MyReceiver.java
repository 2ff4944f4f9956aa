/*
 * Handles broadcasts that are not throttled: it starts the foreground service and schedules a job
 * through AlarmJobScheduler. For one action, an int extra picks the job id and its delay: one
 * minute, next midnight or zero. One id also re-arms a one-day schedule.
 */
package fenrato.locationtracker.gpstracker.familylocator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.activity.m_2;

import app.location.AlarmJobScheduler;

import java.util.Calendar;

import fenrato.locationtracker.gpstracker.familylocator.service.ForegroundService;

import logging.DebugLog;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Static, so it is shared by all instances. It starts at 0, so the first broadcast is handled.
     * It is updated only after a handled broadcast: with the last one at t, t+59,999 ms is ignored
     * and t+60,000 ms is handled.
     */
    public static long lastReceiveTime;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        boolean rescheduleDaily;
        int jobId;
        DebugLog.log(m_2.x("", ""));
        // Broadcasts arriving within a minute of the last handled one are ignored
        if (System.currentTimeMillis() - lastReceiveTime >= 60000) {
            String action = intent.getAction();
            if (action == null) {
                action = "";
            }
            DebugLog.log(m_2.x("", ""), action);
            if (m_2.x("", "").equals(action) || m_2.x("", "").equals(action) || m_2.x("", "").equals(action)) {
                Context applicationContext = context.getApplicationContext();
                // Failures starting the service are printed, not thrown, so the scheduling below
                // still runs.
                try {
                    String command = m_2.x("", "");
                    ForegroundService.startForegroundCommand(applicationContext, command);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            long delay = 0;
            if (m_2.x("", "").equals(action)) {
                // The extra defaults to 0 when it is absent and becomes the scheduled job id.
                int intExtra = intent.getIntExtra(m_2.x("", ""), 0);
                rescheduleDaily = false;
                // 16 keeps a zero delay and re-arms the daily job; 11 and 12 wait 60000 ms; 10
                // waits for midnight; anything else waits 0.
                if (intExtra != 16) {
                    if (intExtra != 10) {
                        if (intExtra != 11 && intExtra != 12) {
                            delay = 0;
                        } else {
                            delay = 60000;
                        }
                    } else {
                        // Delay until the next midnight
                        Calendar instance = Calendar.getInstance();
                        // Calendar field 5 is DAY_OF_MONTH, so the add rolls into the next month
                        // or year. 1 and 2 are YEAR and MONTH, and 14 is MILLISECOND. At
                        // 22:30:00.500 this gives a delay of 5,399,500 ms.
                        instance.add(5, 1);
                        instance.set(instance.get(1), instance.get(2), instance.get(5), 0, 0, 0);
                        instance.set(14, 0);
                        delay = instance.getTimeInMillis() - System.currentTimeMillis();
                        context.sendBroadcast(new Intent(m_2.x("", "")).setPackage(m_2.x("", "")));
                    }
                } else {
                    rescheduleDaily = true;
                }
                AlarmJobScheduler.cancelScheduled(context, intExtra);
                if (rescheduleDaily) {
                    AlarmJobScheduler.cancelScheduled(context, 15);
                    AlarmJobScheduler.cancelScheduled(context, 16);
                    // 86400000 ms is 24 hours.
                    AlarmJobScheduler.scheduleWithAlarmAndJob(context, 16, 86400000L);
                }
                jobId = intExtra;
            } else {
                jobId = 0;
            }
            try {
                String command = m_2.x("", "");
                ForegroundService.startForegroundCommand(context, command);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Other actions reach this point with job 0 and a zero delay.
            AlarmJobScheduler.scheduleJob(context, jobId, delay);
            lastReceiveTime = System.currentTimeMillis();
        }
    }
}
