/*
 * Screen view contract adding one report-success notification.
 */
package app.report;

import ui.base.BaseScreenView;

public interface ReportView extends BaseScreenView {
    void showReportTaskProblemSuccess();
}
