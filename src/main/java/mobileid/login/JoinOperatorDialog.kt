/*
 * Shows the fragment_continue_process layout as a bottom sheet dialog without a title bar. The
 * view binding is created in onCreateView and stored through observeLifecycle. onViewCreated then
 * reads that binding to register click listeners on the two layouts and the action button.
 */
package mobileid.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.ButtonLinearsBinding
import app.phone.observeLifecycle
import app.screens3.NamedScreenC
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import org.koin.android.ext.android.getKoinScope

class JoinOperatorDialog : BottomSheetDialogFragment()
{
    private val joinRepository: NamedScreenC by lazy {
        getKoinScope().get(NamedScreenC::class, null, null)
    }
    private var mBinding by observeLifecycle<ButtonLinearsBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in a later callback.
        setStyle(STYLE_NO_TITLE, R.style.ModalBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_continue_process, container, false)

        // Binding before the view is returned makes mBinding available by the time onViewCreated
        // runs.
        mBinding = ButtonLinearsBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.leftLayout.setOnClickListener {
        }

        mBinding.rightLayout.setOnClickListener {
        }
        mBinding.actionButton.setOnClickListener {
        }
    }

}
