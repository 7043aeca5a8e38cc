/*
 * Shows system messages in a list backed by SystemMessageViewModel. loadData puts the state layout
 * into loading and asks the ViewModel for messages. observeData turns the results into list
 * content, an empty state, an error page or a toast. Tapping an answer in a row sends it through
 * answerRelation. The answered relation comes back through relationAnswer, which replaces that
 * row's attached object and redraws only that row.
 */
package com.star.cosmo.message.ui.system

import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel
import databinding.FragmentInteractionBinding
import interactionui.BaseBindingFragment
import messaging.SystemMessageAdapter
import messaging.answerRelation
import messaging.loadSystemMessages
import toast.ToastHelper
import top.hbsfes.tali.R

/**
 * The messages tab's system messages page (messaging.SystemMessageAdapter): plain texts and relation
 * notices, newest first. A relation request is refused or agreed to here, and its row then shows
 * the answer; a failed answer is shown as a toast and leaves the row as it was.
 */
class SystemMessageFragment : BaseBindingFragment<FragmentInteractionBinding, SystemMessageViewModel>() {

    val viewModel: SystemMessageViewModel by viewModels()

    /**
     * Each click delivers a value destructured into the answer and the relation, which go straight
     * to the ViewModel.
     */
    val adapter = SystemMessageAdapter { (answer, relation) -> viewModel.answerRelation(answer, relation) }

    override fun createBinding(): FragmentInteractionBinding {
        // The binding is assembled by hand, so the layout's root must be a FrameLayout, and
        // recyclerView, stateLayout and swipeRefreshLayout must exist with the types the binding
        // expects.
        val view = layoutInflater.inflate(R.layout.message_fragment_interaction, null, false) as FrameLayout
        return FragmentInteractionBinding(view, view.findViewById(R.id.recyclerView), view.findViewById(R.id.stateLayout),
            view.findViewById(R.id.swipeRefreshLayout))
    }

    override fun FragmentInteractionBinding.initView() {
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Pull-to-refresh is turned off for this page.
        swipeRefreshLayout.isEnabled = false
    }

    override fun observeData() {
        viewModel.messageList.observe(viewLifecycleOwner) { list ->
            adapter.setList(list)
            if (list.isEmpty()) binding.stateLayout.showEmpty() else binding.stateLayout.showContent()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (adapter.data.isEmpty()) binding.stateLayout.showError(message) else ToastHelper.show(message)
        }
        viewModel.relationAnswer.observe(viewLifecycleOwner) { relation ->
            adapter.data[relation.pos].attachObject = relation
            adapter.notifyItemChanged(relation.pos)
        }
    }

    override fun loadData() {
        binding.stateLayout.showLoading()
        viewModel.loadSystemMessages()
    }
}
