package app.base.ui.page

import androidx.fragment.app.Fragment

/** The page of a tab that has no content. */
class BlankFragment : Fragment()
