package inputs

import com.welvolor.lorbetra.apolloqraphql.type.Actions
import com.welvolor.lorbetra.apolloqraphql.type.DayPartsActions

/** The schema's input types under the names the day-part callers use. */
typealias ActionInput = Actions

typealias DayPartInput = DayPartsActions
