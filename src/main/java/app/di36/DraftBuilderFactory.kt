/*
 * Koin definition lambda that resolves ArtistPageSource, creates an ArtistPageDraft with its empty
 * constructor and then assigns the source to its artistPageSource field before returning it.
 */
package app.di36

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.domain.repository.ArtistPageSource
import app.domain.settings.PlayerUtils
import app.format.ArtistPageDraft
import kotlin.jvm.internal.Lambda
class DraftBuilderFactory(arity: Int) : Lambda<ArtistPageDraft>(arity), Function2<Scope, ParametersHolder, ArtistPageDraft> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ArtistPageDraft {
        val artistPageSource = p1.get<ArtistPageSource>(null, null)
        // Resolved but not passed to the draft
        p1.get<PlayerUtils>(null, null)
        // The discarded PlayerUtils lookup above still needs a registered definition, or Koin
        // fails this build.
        val draft = ArtistPageDraft()
        draft.artistPageSource = artistPageSource
        return draft
    }
}
