/*
 * Empty BaseRepository subclass that adds no fields or methods of its own.
 */
package app.common.async;

import app.repository.BaseRepository;

public final class MainViewModel2  extends BaseRepository {
}
