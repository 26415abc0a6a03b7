package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import com.weldeza.common_data.data.source.TasksRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    lateinit var repository: TasksRepository

    // The view-model scope is already cancelled here, so the release runs outside it.
    public override fun onCleared() {
        GlobalScope.launch {
            repository.releaseResources()
        }
    }

    fun injectRepository(repository: TasksRepository) {
        this.repository = repository
    }

}
