package fenrato.locationtracker.gpstracker.familylocator.service

import android.app.job.JobParameters
import android.app.job.JobService
import app.location.AlarmJobScheduler
import fenrato.locationtracker.gpstracker.familylocator.receiver.MyReceiver

/** The backup of an alarm that [AlarmJobScheduler] sets: job 110 + code hands the alarm's intent to [MyReceiver]. */
class CheckJobService : JobService() {
    override fun onStartJob(params: JobParameters): Boolean {
        MyReceiver().onReceive(applicationContext, AlarmJobScheduler.createReceiverIntent(params.jobId - 110))
        return false
    }

    override fun onStopJob(params: JobParameters): Boolean = false
}
