package com.renvezo.serviceapp.presenter.personnel;

import android.app.Activity;

import com.renvezo.serviceapp.base.BasePresenter;

/**
 * Presenter of the personnel tab host; the two tabs have their own presenters, so it adds nothing
 * to BasePresenter.
 */
public class PersonnelPresenter extends BasePresenter<PersonnelContract.View> implements PersonnelContract.Presenter {

    public PersonnelPresenter(Activity activity, PersonnelContract.View view) {
        super(activity, view);
    }
}
