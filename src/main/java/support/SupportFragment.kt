package support

import androidx.fragment.app.Fragment
import com.example.savefromNew.R

/** The support screen: how to write to the app's support. */
class SupportFragment : Fragment(R.layout.fragment_support)
