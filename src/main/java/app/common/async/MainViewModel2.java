package app.common.async;

import model.BaseModel;

/**
 * Model with no extra members.
 */
public final class MainViewModel2  extends BaseModel {
}
