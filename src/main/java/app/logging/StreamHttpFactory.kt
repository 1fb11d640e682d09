/*
 * The live screen's stream helper, injected into LiveTvFragment.streamHttpFactory and made from the
 * stored settings; the fragment builds its own data source factory, so it calls nothing here.
 */
package app.logging

import app.storage.ContextHolder

class StreamHttpFactory(storage: ContextHolder)
