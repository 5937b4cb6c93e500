// Stand-in for the Selnodex billing SDK (not served): the unit of a subscription period.
package com.selnodex.models

enum class PeriodUnit { D, W, M, Y }
