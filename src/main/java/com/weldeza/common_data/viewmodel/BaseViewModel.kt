package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldeza.common_data.data.source.TasksRepository
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    lateinit var repository: TasksRepository

    public override fun onCleared() {
        viewModelScope.launch {
            repository.releaseResources()
        }
    }

    fun injectRepository(repository: TasksRepository) {
        this.repository = repository
    }

}
