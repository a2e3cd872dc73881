package com.lorbetra.welvolor.ui.dashboard.programs;

import com.lorbetra.welvolor.ui.BaseContract;
import com.lorbetra.welvolor.workout.ProgramInfo;

import java.util.List;

/**
 * The programs tab: one featured program, the program lists of {@link
 * com.lorbetra.welvolor.util.ProgramTabs}, and the sales bar for users who are not pro.
 */
public interface ProgramsView extends BaseContract.View {

    void setFeaturedProgram(ProgramInfo programInfo);

    void setProgramListItems(String list, List<ProgramInfo> programList);

    void showTopSalesBar();

    void hideTopSalesBar();

    void openProgramDetails(ProgramInfo programInfo);
}
