/*
 * Builds a tab-separated diagnostic table of work records, with a header followed by one line per
 * record. For each record it runs three database queries: the system job id for the work spec id
 * and generation, the unique names, and the tags. Names and tags are each joined with commas. An
 * empty list yields only the header.
 */
package unnamed;

import java.util.List;

public abstract class WorkerDiagnostics {
    public static final String TAG = WorkLogger.makeTag("DiagnosticsWrkr");

    public static final String buildReport(WorkNameStore nameDao, WorkTagStore tagDao, SystemIdStore systemIdDao, List records) {
        StringBuilder stringBuilder = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
        for (WorkSpecRecord record : (List<WorkSpecRecord>) records) {
            WorkGenerationId idAndGeneration = Memoizer.generationalIdOf(record);
            String id = record.id;
            // The job id is looked up by generational id, while names and tags use the plain
            // record id.
            String workSpecId = idAndGeneration.workSpecId;
            int generation = idAndGeneration.generation;
            SystemIdRecord systemIdRecord = (SystemIdRecord) ClipUiHelpers.runDatabaseQuery(systemIdDao.database, true, false, new SystemIdQuery((byte) 0, generation, workSpecId));
            // When no system id row exists, the Job Id column prints null.
            Integer jobId = systemIdRecord != null ? Integer.valueOf(systemIdRecord.systemId) : null;
            String names = CollectionUtils.joinToString((List) ClipUiHelpers.runDatabaseQuery(nameDao.database, true, false, new DaoQuery(id, (byte) 20)), ",", null, null, null, 62);
            String tags = CollectionUtils.joinToString((List) ClipUiHelpers.runDatabaseQuery(tagDao.database, true, false, new TagDaoQuery(id, (byte) 2)), ",", null, null, null, 62);
            stringBuilder.append("\n" + id + "\t " + record.workerClassName + "\t " + jobId + "\t " + record.state.name() + "\t " + names + "\t " + tags + "\t");
        }
        return stringBuilder.toString();
    }
}
