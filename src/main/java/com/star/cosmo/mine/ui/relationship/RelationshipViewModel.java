package com.star.cosmo.mine.ui.relationship;

import relationship.ui.RelationshipRepository;

import app.base.BaseViewModel;

/**
 * ViewModel of its screen, built by the Hilt ViewModel factory (app.di.ViewModelFactory) with its
 * repository.
 */
public final class RelationshipViewModel extends BaseViewModel {
    public final RelationshipRepository repository;

    public RelationshipViewModel(RelationshipRepository repository) {
        super();
        this.repository = repository;
    }
}
