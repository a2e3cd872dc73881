/*
 * Fills the programs tab when a view attaches. The user is loaded through the dashboard to decide
 * whether the sales bar shows. All programs are loaded from the programs service on the io
 * scheduler and arrive on the main thread. displayPrograms then sets one featured program and one
 * list per key of ProgramTabs.LIST_INDEXES. Errors from either load go to the base presenter's
 * generic handler.
 */
package com.lorbetra.welvolor.ui.dashboard.programs;

import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.ui.dashboard.DashboardComponent;
import com.lorbetra.welvolor.util.ProgramTabs;
import com.lorbetra.welvolor.workout.ProgramInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the programs and the user for the programs tab, and opens a program that is picked.
 */
public class ProgramsPresenter extends BasePresenter<ProgramsView> {

    private final DashboardComponent dashboard;
    private final ServiceInterface.ProgramsService programsService;

    public ProgramsPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig,
                             TokenProvider tokenProvider, DashboardComponent dashboard,
                             ServiceInterface.ProgramsService programsService) {
        super(superRepository, remoteConfig, tokenProvider);
        this.dashboard = dashboard;
        this.programsService = programsService;
    }

    @Override
    public String getLogTag() {
        return "ProgramsPresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // Pro users get no sales bar; everyone else sees it.
        dashboard.loadUser().subscribe(user -> {
            if (getView() != null) {
                if (user.isPro()) {
                    getView().hideTopSalesBar();
                } else {
                    getView().showTopSalesBar();
                }
            }
        }, this::genericErrorHandler);
        programsService.getAll()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::displayPrograms, this::genericErrorHandler);
    }

    /**
     * The first featured program (else the first one) is shown on top; each list gets the
     * programs that {@link ProgramTabs#belongsTo} puts in it.
     */
    void displayPrograms(ProgramInfo[] programs) {
        ProgramsView view = getView();
        // Without a view, or with a null or empty array, nothing on the tab changes.
        if (view == null || programs == null || programs.length == 0) {
            return;
        }
        // Starts as the first program, so the first one is featured when none is marked, e.g. [A,
        // B featured, C featured] gives B, and [A, B, C] gives A.
        ProgramInfo featured = programs[0];
        for (ProgramInfo program : programs) {
            if (program.isFeatured()) {
                featured = program;
                break;
            }
        }
        view.setFeaturedProgram(featured);
        // Each key gets its own pass over all programs, so a program can appear in several lists
        // or in none, and a list may be empty.
        for (String list : ProgramTabs.LIST_INDEXES.keySet()) {
            List<ProgramInfo> items = new ArrayList<>();
            for (ProgramInfo program : programs) {
                if (ProgramTabs.belongsTo(list, program)) {
                    items.add(program);
                }
            }
            view.setProgramListItems(list, items);
        }
    }

    /**
     * The selection is dropped if no view is attached.
     */
    public void onProgramSelected(ProgramInfo programInfo) {
        if (getView() != null) {
            getView().openProgramDetails(programInfo);
        }
    }
}
