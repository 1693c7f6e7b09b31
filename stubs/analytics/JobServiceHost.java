// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import android.app.job.JobParameters;

public interface JobServiceHost {
    void finishJob(JobParameters jobParameters);
}
