package app.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.activity.m_2;

import fenrato.locationtracker.gpstracker.familylocator.receiver.MyReceiver;
import fenrato.locationtracker.gpstracker.familylocator.service.CheckJobService;

import logging.DebugLog;

public final class AlarmJobScheduler {

    public static void cancelScheduled(Context context, int requestCode) {
        try {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, createReceiverIntent(requestCode), 67108864);
            ((AlarmManager) context.getSystemService(m_2.x("", "")))
                    .cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelJob(context, requestCode);
    }

    public static void cancelJob(Context context, int requestCode) {
        try {
            final JobScheduler js = (JobScheduler) context.getSystemService(m_2.x("", ""));
            js.cancel(110 + requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createReceiverIntent(int requestCode) {
        Intent i = new Intent();
        i.setPackage(m_2.x("", ""));
        i.setAction(m_2.x("", ""));
        i.setComponent(new ComponentName(m_2.x("", ""), MyReceiver.class.getName()));
        i.putExtra(m_2.x("", ""), requestCode);
        return i;
    }

    public static void scheduleWithAlarmAndJob(Context context, int requestCode, long delayMs) {
        DebugLog.tag(m_2.x("", ""))
                .log(m_2.x("", "") + requestCode + m_2.x("", "") + (delayMs / 1000L) + m_2.x("", ""));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, createReceiverIntent(requestCode), 67108864);
        long triggerAtMs = System.currentTimeMillis() + delayMs;

        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(m_2.x("", ""));
        try {
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cancelJob(context, requestCode);

        try {
            alarmManager.setExactAndAllowWhileIdle(0, triggerAtMs, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Backup job in case the alarm is not delivered
        ComponentName componentName = new ComponentName(context, CheckJobService.class);
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(m_2.x("", ""));
        JobInfo jobInfo = new JobInfo.Builder(110 + requestCode, componentName).setRequiredNetworkType(0).setMinimumLatency(delayMs).setOverrideDeadline(delayMs + 30000L).build();
        try {
            jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void scheduleJob(Context context, int requestCode, long delayMs) {
        cancelJob(context, requestCode);

        long minLatency = delayMs > 5000L ? delayMs - 5000L : delayMs;
        ComponentName componentName = new ComponentName(context, CheckJobService.class);
        final JobScheduler jobScheduler = (JobScheduler) context.getSystemService(m_2.x("", ""));
        JobInfo jobInfo = new JobInfo.Builder(110 + requestCode, componentName).setRequiredNetworkType(0).setMinimumLatency(minLatency).setOverrideDeadline(delayMs + 5000L).build();
        try {
            jobScheduler.schedule(jobInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
