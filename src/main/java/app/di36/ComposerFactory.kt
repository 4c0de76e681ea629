package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.repository.ArtistPageSource
import app.domain.settings.PlayerUtils
import app.format.DigitSlotCounter
import dJ.b_2
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Unlike the formatter and draft factories, passes both the page source and PlayerUtils to the
 * constructor, in that order.
 */
class ComposerFactory(arity: Int) : Lambda<DigitSlotCounter>(arity), p_2<b_2, ParametersHolder, DigitSlotCounter> {
    override fun invoke(p1: b_2, p2: ParametersHolder): DigitSlotCounter {
        return DigitSlotCounter(
            p1.get<ArtistPageSource>(null, null),
            p1.get<PlayerUtils>(null, null)
        )
    }
}
