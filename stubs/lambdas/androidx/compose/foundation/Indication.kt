// Stands in for androidx.compose.foundation's Indication and its private IndicationModifier,
// which only holds the indication instance.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.InteractionSource

interface Indication { fun rememberUpdatedInstance(interactionSource: InteractionSource): Any }

class IndicationModifier(val indicationInstance: Any)
