/*
 * Each method's strategy annotation decides how LogsViewState keeps its call.
 */
package logsview;

import java.io.File;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import ui.base.BaseScreenView;

/**
 * The logs screen: shows the saved log and shares the log file.
 */
public interface LogsView extends BaseScreenView {

    /**
     * Only the latest logs are kept and replayed to a view that attaches again.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void showLogs(String logs);

    @StateStrategyType(SkipStrategy.class)
    void showLogsNotFound();

    /**
     * Never replayed, so a recreated view won't share the file again.
     */
    @StateStrategyType(SkipStrategy.class)
    void sendLogsFile(File file, String reportInfo);
}
