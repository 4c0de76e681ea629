package callbacks4

import my.beeline.hub.feature.seb.screen.root.component.DefaultSebRootComponent
import kotlin.jvm.functions.Function0

/**
 * Supplies the value derived from the given navigation [config].
 */
internal class ConfigProvider(val config: DefaultSebRootComponent.Config) : Function0<Any?> {
  /**
   * Recomputed on every invocation; nothing is cached between calls.
   */
  public override fun invoke(): Any = listOf(config)
}
